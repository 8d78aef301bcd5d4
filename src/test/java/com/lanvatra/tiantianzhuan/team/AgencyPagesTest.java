/*
 * Covers the pages only an agency account may open, with the agency logged in during setUp. These
 * are the contribution preview with counts by period, the list of team heads leading to a head's
 * apprentices and on to one apprentice's contributions, a member profile, and a member detail
 * filtered by period. Screens.texts gives the visible texts each followed by "|", so most checks
 * match a run of labels in screen order. Some tests change the seed on the server first, to check
 * a refusal and the re-parenting of a member. A plain member is turned away.
 */
package com.lanvatra.tiantianzhuan.team;

import static com.lanvatra.tiantianzhuan.Screens.follow;
import static com.lanvatra.tiantianzhuan.Screens.loadMore;
import static com.lanvatra.tiantianzhuan.Screens.row;
import static com.lanvatra.tiantianzhuan.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.agencyapprenticedetail.AgencyApprenticeAct;
import com.lanvatra.tiantianzhuan.ui.contributionpreview.ContributionPreviewActivity;
import com.lanvatra.tiantianzhuan.ui.memberdetail.MemberDetailActivity;
import com.lanvatra.tiantianzhuan.ui.memberinfo.MemberInfoAct;
import com.lanvatra.tiantianzhuan.ui.memberlist.MemberListAct;
import com.lanvatra.tiantianzhuan.ui.mymemberdetail.MyMemberDetailAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.FakeServer;

/**
 * The agency's member pages, on the seed: 王小明 (1) heads the team; its apprentices 李小红 (2)
 * and 赵大力 (3) paid it 4 and 2 contributions (one each today), and 孙小美 (4) paid 李小红 2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AgencyPagesTest {
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
        Accounts.login(mServer, Accounts.AGENCY);
    }

    @Test
    public void contributionPreviewShowsTheTeamsTimesByPeriodAndItsHeads() {
        ContributionPreviewActivity preview = Robolectric.buildActivity(ContributionPreviewActivity.class).setup().get();
        Await.until(() -> texts(preview).contains("王小明"));
        // Figures follow the seed: 4 + 2 contributions to the head plus 2 to its first apprentice
        // make 8 in all.
        assertEquals("3|", texts(preview.findViewById(R.id.tv_contribution_preview_today)));
        assertEquals("2|", texts(preview.findViewById(R.id.tv_contribution_preview_yesterday)));
        assertEquals("8|", texts(preview.findViewById(R.id.tv_contribution_preview_total)));
        assertTrue(texts(preview).contains("王小明|ID：1|2026-10-01 09:30:00|8|贡献次数|"));
    }

    @Test
    public void aHeadLeadsToItsApprenticesAndAnApprenticeToItsContributions() {
        // Eighteen copies of apprentice 3, ids 101 to 118, join the same head, giving it 2 + 18 =
        // 20 apprentices.
        for (int id = 101; id <= 118; id++) {
            JsonObject apprentice = mServer.userById(3).deepCopy();
            apprentice.addProperty("id", id);
            apprentice.addProperty("nickname", "徒弟" + id);
            mServer.list("users").add(apprentice);
        }
        MyMemberDetailAct members = Robolectric.buildActivity(MyMemberDetailAct.class).setup().get();
        RecyclerView heads = members.findViewById(R.id.rv_my_member_detail);
        Await.until(() -> texts(heads).contains("王小明"));
        // Only heads are listed, so apprentice 2 is not in this list.
        assertFalse(texts(heads).contains("李小红"));
        row(heads, 0, R.id.ll_member_list_item).performClick();

        MemberListAct apprenticeList = follow(members, MemberListAct.class);
        RecyclerView apprentices = apprenticeList.findViewById(R.id.rv_member_list);
        Await.until(() -> texts(apprentices).contains("赵大力"));
        // Apprentice 2 comes first and apprentice 3 next, each row showing its id and contribution
        // count.
        assertTrue(texts(apprentices).startsWith("李小红|ID：2|2026-10-05 12:00:00|4|贡献次数|赵大力|ID：3|"));
        // All 20 apprentice rows plus one more item must load before the first row is clicked.
        loadMore(apprentices, 20 + 1);
        row(apprentices, 0, R.id.ll_member_list_item).performClick();

        AgencyApprenticeAct contribution = follow(apprenticeList, AgencyApprenticeAct.class);
        Await.until(() -> texts(contribution).contains("+0.50元"));
        assertTrue(texts(contribution).contains("李小红|ID：2|师父：王小明　贡献4次"));
        // Splitting on the share-contribution label and subtracting one counts its rows: 4,
        // matching apprentice 2's total.
        assertEquals(4, texts(contribution).split("分享贡献").length - 1);
    }

    @Test
    public void anApprenticeOpensItsProfile() {
        MyMemberDetailAct members = Robolectric.buildActivity(MyMemberDetailAct.class).setup().get();
        // Switches the list to apprentices, where member 4 sits in row 2.
        members.findViewById(R.id.tv_my_member_detail_apprentice).performClick();
        RecyclerView apprentices = members.findViewById(R.id.rv_my_member_detail);
        Await.until(() -> texts(apprentices).contains("孙小美"));
        row(apprentices, 2, R.id.ll_member_list_item).performClick();

        MemberInfoAct info = follow(members, MemberInfoAct.class);
        Await.until(() -> texts(info).contains("13800000004"));
        assertTrue(texts(info).contains("邀请人|李小红|微信号|未绑定微信|手机号|13800000004|"));
    }

    @Test
    public void memberDetailShowsWhoContributedInTheListsPeriod() {
        // contribution_type 101 limits the detail to today's contributors, as the section heading
        // checked below shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberDetailActivity.class)
                .putExtra("member_id", "1").putExtra("contribution_type", 101);
        MemberDetailActivity detail = Robolectric.buildActivity(MemberDetailActivity.class, intent).setup().get();
        Await.until(() -> texts(detail).contains("赵大力"));
        // Head 1 has 2 apprentices and 4 + 2 = 6 contributions.
        assertTrue(texts(detail).contains("王小明|ID：1|徒弟2人　累计贡献6次"));
        assertTrue(texts(detail).contains("今日贡献的徒弟|李小红|ID：2|2026-10-05 12:00:00|1|贡献次数|赵大力"));
    }

    @Test
    public void aMemberWhoLeftTheAgencyIsRefusedAndItsApprenticeBecomesAHead() {
        // With apprentice 2 out of the agency, its own apprentice 4 now shows as a head, while
        // head 1 stays first.
        mServer.userById(Accounts.APPRENTICE).addProperty("agency_id", 0);
        MyMemberDetailAct members = Robolectric.buildActivity(MyMemberDetailAct.class).setup().get();
        RecyclerView heads = members.findViewById(R.id.rv_my_member_detail);
        Await.until(() -> texts(heads).contains("孙小美"));
        assertTrue(texts(heads).startsWith("王小明|"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberInfoAct.class).putExtra("member_id", "2");
        // Asking for the departed member's profile fails with a not-your-member toast.
        Robolectric.buildActivity(MemberInfoAct.class, intent).setup();
        Await.until(() -> "该用户不是你的成员".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMemberIsRefusedTheAgencyPages() {
        // Logging in as a plain member replaces the agency login from setUp, and the page refuses
        // it.
        Accounts.login(mServer, Accounts.MEMBER);
        Robolectric.buildActivity(MyMemberDetailAct.class).setup();
        Await.until(() -> "仅代理商可查看".equals(ShadowToast.getTextOfLatestToast()));
    }
}
