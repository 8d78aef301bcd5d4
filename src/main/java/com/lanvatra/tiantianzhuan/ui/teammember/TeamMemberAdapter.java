/*
 * Binds each team member entry to one row of the fragment_team_member_item layout: avatar,
 * nickname, formatted member id, an optional level badge and the contribution amount.
 * BaseQuickAdapter calls convert for each row it shows and reuses row views, so every field is set
 * on each call.
 */
package com.lanvatra.tiantianzhuan.ui.teammember;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.TeamMemberFriendsBean;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

import java.util.List;

public class TeamMemberAdapter extends BaseQuickAdapter<TeamMemberFriendsBean.ListBean, BaseViewHolder> {

    public TeamMemberAdapter(List<TeamMemberFriendsBean.ListBean> data) {
        super(R.layout.fragment_team_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberFriendsBean.ListBean item) {
        ImageView avatar = helper.getView(R.id.iv_team_member_item_avatar);
        TextView nickname = helper.getView(R.id.tv_team_member_item_nickname);
        TextView id = helper.getView(R.id.tv_team_member_item_id);
        TextView level = helper.getView(R.id.tv_team_member_item_level);
        TextView contributionAmount = helper.getView(R.id.tv_team_member_item_contribution_amount);

        ImageLoader.load(mContext, item.getHead_imgurl(), avatar);
        // An empty name or id clears its view, which may hold another row's text.
        nickname.setText(item.getMemberName());
        id.setText(StringUtils.notEmpty(item.getMember_id()) ? mContext.getString(R.string.placeholder_member_id, item.getMember_id()) : null);
        // Visibility is set on every bind because a reused row keeps its earlier state. The badge
        // shows only for level code "100", and its text is left as it was while hidden.
        ViewUtils.setVisibleOrGone(level, TextUtils.equals(item.getLevelCode(), "100"));
        if (TextUtils.equals(item.getLevelCode(), "100")) {
            // A trans level of "101" picks the first-level string; any other value, including
            // null, picks the second.
            level.setText(mContext.getString(TextUtils.equals(item.getTrans_level(), "101") ? R.string.team_member_item_level_frist : R.string.team_member_item_level_second));
        }
        // An empty total shows the zero_amount string instead of a blank cell.
        contributionAmount.setText(StringUtils.notEmpty(item.getTotal()) ? item.getTotal() : mContext.getString(R.string.zero_amount));
    }
}
