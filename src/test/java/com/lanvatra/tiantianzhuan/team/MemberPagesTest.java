/*
 * Checks the member-side contribution pages with the member logged in. The income record pager has
 * one tab per level, each with a total and paged rows. The friend detail screen opens with a
 * member id and a level code. A first-level friend shows invite-reward progress, a second-level
 * friend hides that block, and an id outside the member's friends gets a refusal toast.
 */
package com.lanvatra.tiantianzhuan.team;

import static com.lanvatra.tiantianzhuan.Screens.page;
import static com.lanvatra.tiantianzhuan.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.apprenticedetail.ApprenticeDeatilActivity;
import com.lanvatra.tiantianzhuan.ui.incomerecord.IncomeRecordActivity;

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
 * The member's contribution pages, on the seed: 王小明 (1) got 1.85 from its friends in 8 records,
 * 0.15 of it from its second-level friend 孙小美 (4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MemberPagesTest {
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
        Accounts.login(mServer, Accounts.MEMBER);
    }

    /**
     * Builds the detail screen from string extras; the tests pass "101" for a first-level and
     * "102" for a second-level friend.
     */
    private static ApprenticeDeatilActivity apprenticeDetail(String memberId, String level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprenticeDeatilActivity.class)
                .putExtra("member_id", memberId).putExtra("level", level);
        return Robolectric.buildActivity(ApprenticeDeatilActivity.class, intent).setup().get();
    }

    @Test
    public void incomeRecordsShowEachLevelWithItsTotalAndLoadMore() {
        // Twenty rows of 0.01 from friend 3, dated 20 days back, raise the all-levels total from
        // 1.85 to 2.05 and the record count from 8 to 28.
        for (int i = 0; i < 20; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", 1);
            row.addProperty("from_member_id", 3);
            row.addProperty("amount", 0.01);
            row.addProperty("days_ago", 20);
            row.addProperty("time", "12:00:00");
            mServer.list("contributions").add(row);
        }
        IncomeRecordActivity records = Robolectric.buildActivity(IncomeRecordActivity.class).setup().get();
        ViewPager pages = records.findViewById(R.id.vp_income_record);
        // Page 0 is the all-levels tab.
        View all = page(pages, 0);
        Await.until(() -> texts(all).contains("合计贡献：2.05元"));
        RecyclerView list = all.findViewById(R.id.rv_income_record);
        // The first page holds 15 of the 28 records, and the adapter has one item more than the
        // rows.
        assertEquals(15 + 1, list.getAdapter().getItemCount());
        // Scrolling to the end of the first page loads the next one, after which all 28 records
        // and the extra item are present.
        list.scrollToPosition(15);
        Await.until(() -> list.getAdapter().getItemCount() == 28 + 1);

        TabLayout tabs = records.findViewById(R.id.tl_income_record);
        // Tab 2 holds second-level friends; its page may not exist until selected, hence the null
        // check.
        tabs.getTabAt(2).view.performClick();
        Await.until(() -> page(pages, 2) != null && texts(page(pages, 2)).contains("合计贡献：0.15元"));
        assertTrue(texts(page(pages, 2)).contains("孙小美 · 二级好友|"));
    }

    @Test
    public void aFirstLevelFriendShowsItsContributionsAndInviteRewardProgress() {
        ApprenticeDeatilActivity detail = apprenticeDetail("2", "101");
        Await.until(() -> texts(detail).contains("已获奖励") && texts(detail).contains("+0.50元"));
        assertTrue(texts(detail).contains("李小红|ID：2|一级好友　徒弟1人"));
        // Shares stand at 4 of 10 toward a 3.00 reward with 1.50 already paid, next to the totals
        // of 1.20 overall and 0.30 today.
        assertTrue(texts(detail).contains("累计贡献：1.20元　今日贡献：0.30元|邀请奖励|已分享4/10次，达成可得3.00元；已获奖励1.50元|"));
        assertTrue(texts(detail).contains("贡献记录|分享贡献|"));
    }

    @Test
    public void aSecondLevelFriendHasNoInviteRewardAndAStrangerIsRefused() {
        ApprenticeDeatilActivity detail = apprenticeDetail("4", "102");
        Await.until(() -> texts(detail).contains("+0.10元"));
        assertTrue(texts(detail).contains("二级好友"));
        // A second-level friend earns no invite reward, so that block is GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_apprentice_detail_invite_award).getVisibility());

        // Id 9 is not one of the member's friends, so the server refuses the request.
        apprenticeDetail("9", "101");
        Await.until(() -> "该用户不是你的好友".equals(ShadowToast.getTextOfLatestToast()));
    }
}
