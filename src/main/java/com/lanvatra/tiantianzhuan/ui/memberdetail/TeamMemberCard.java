/*
 * A stateless helper that writes a member bean and a caller-supplied info string into four views
 * found by id in the given activity, so the card layout must already be part of that activity's
 * content.
 */
package com.lanvatra.tiantianzhuan.ui.memberdetail;

import android.app.Activity;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.TeamCardBean;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

/**
 * Fills the member card (view_team_member_card) atop a team member's page.
 */
public final class TeamMemberCard {

    /**
     * Private and empty, so the class is only used through its static method.
     */
    private TeamMemberCard() {
    }

    /**
     * Each view is looked up in the activity's own tree; if the card layout is not there,
     * findViewById returns null and the TextView calls throw.
     */
    public static void show(Activity activity, TeamCardBean member, String info) {
        ImageLoader.loadHeadPortrait(activity, member.getHeadImgUrl(), activity.findViewById(R.id.iv_team_card_avatar));
        ((TextView) activity.findViewById(R.id.tv_team_card_name)).setText(member.getName());
        ((TextView) activity.findViewById(R.id.tv_team_card_id)).setText(activity.getString(R.string.placeholder_member_id, member.getMemberId()));
        ((TextView) activity.findViewById(R.id.tv_team_card_info)).setText(info);
    }
}
