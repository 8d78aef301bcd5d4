/*
 * Drives the two team tabs of the main screen against the sandbox. The member tab shows income
 * totals, an announcement, friends by level and invite buttons; the agency tab shows contributions
 * by period. openMain builds MainActivity, switches to the tab and keeps the activity in mMain,
 * where started() reads what a click launched. Several tests wait for the server to go idle, add
 * members or contributions, then refresh or page the lists to check that new rows and changed
 * fields show. One test holds back a paging request with a gated RxJava io scheduler to check that
 * a late page for a former level is dropped.
 */
package com.lanvatra.tiantianzhuan.team;

import static com.lanvatra.tiantianzhuan.Screens.fragmentView;
import static com.lanvatra.tiantianzhuan.Screens.follow;
import static com.lanvatra.tiantianzhuan.Screens.loadMore;
import static com.lanvatra.tiantianzhuan.Screens.row;
import static com.lanvatra.tiantianzhuan.Screens.started;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static com.lanvatra.tiantianzhuan.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.apprenticedetail.ApprenticeDeatilActivity;
import com.lanvatra.tiantianzhuan.ui.contributionpreview.ContributionPreviewActivity;
import com.lanvatra.tiantianzhuan.ui.incomerecord.IncomeRecordActivity;
import com.lanvatra.tiantianzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.tiantianzhuan.ui.invite.InviteActivity;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.ui.memberdetail.MemberDetailActivity;
import com.lanvatra.tiantianzhuan.ui.mymemberdetail.MyMemberDetailAct;
import com.lanvatra.tiantianzhuan.ui.settings.SettingsActivity;
import com.lanvatra.tiantianzhuan.ui.teamagency.TeamAgencyFragment;
import com.lanvatra.tiantianzhuan.ui.teammember.TeamMemberFragment;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stub.server.FakeServer;

/**
 * The team tabs of the main screen, on the seed (see MemberPagesTest and AgencyPagesTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TeamTabsTest {
    private FakeServer mServer;
    /**
     * Set by openMain; tests read the activities that clicks started from it.
     */
    private MainActivity mMain;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    /** The main screen, on the team tab when tabId is given; returns the tab's view. */
    private View openMain(int tabId, Class<? extends Fragment> tabClass) {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A tabId of 0 leaves the main screen on its default tab.
        if (tabId != 0) {
            mMain.findViewById(tabId).performClick();
        }
        // Returns the view of the tab's fragment, found by its class.
        return fragmentView(mMain, tabClass);
    }

    @Test
    public void memberTabShowsTheTeamByLevelAndOpensAFriend() {
        Accounts.login(mServer, Accounts.MEMBER);
        View team = openMain(R.id.rb_main_team_member, TeamMemberFragment.class);
        Await.until(() -> texts(team).contains("孙小美"));
        assertTrue(texts(team).contains("总贡献收入(元)|1.85|今日|0.50|昨日|0.25|"));
        assertTrue(texts(team).contains("公告|恭喜 王小明 收徒获得 0.30 元贡献|"));
        // The header counts 3 friends, 2 first-level and 1 second-level, followed by each friend
        // row with its level, id and amount.
        assertTrue(texts(team).contains("全部3人　一级2人　二级1人|今日入账总计：0.50元|李小红|一级|ID：2|1.20|赵大力|一级|ID：3|0.50|孙小美|二级|ID：4|0.15|"));

        // Selecting the second level leaves only friend 4 in the list.
        team.findViewById(R.id.tv_team_member_header_second).performClick();
        Await.until(() -> !texts(team).contains("李小红"));
        assertTrue(texts(team).endsWith("|孙小美|ID：4|0.15|"));
        // Row 0 of the list is taken by the header, so row 1 is the first friend.
        row(team.findViewById(R.id.recyclerView), 1, R.id.ll_team_member_item).performClick();
        Intent detail = started(mMain, ApprenticeDeatilActivity.class);
        assertEquals("4", detail.getStringExtra("member_id"));
        // A second-level friend is opened with the level string "102".
        assertEquals("102", detail.getStringExtra("level"));

        team.findViewById(R.id.tv_team_member_header_contribution_total_amount).performClick();
        started(mMain, IncomeRecordActivity.class);
        team.findViewById(R.id.tv_team_view_rule).performClick();
        // The rule page URL carries the login token as a query parameter.
        assertTrue(started(mMain, InterJsWebActivity.class).getStringExtra("url").startsWith("https://api.tasksite.example/apprentice?token="));
    }

    /** 16 more first-level friends of the member, 好友101 to 好友116: 19 in all. */
    private void addFriends() {
        // Copies of friend 3 keep its master, so each copy is a first-level friend of the member.
        for (int id = 101; id <= 116; id++) {
            JsonObject friend = mServer.userById(3).deepCopy();
            friend.addProperty("id", id);
            friend.addProperty("nickname", "好友" + id);
            mServer.list("users").add(friend);
        }
    }

    @Test
    public void friendsRefreshAndLoadMore() {
        Accounts.login(mServer, Accounts.MEMBER);
        addFriends();
        View team = openMain(R.id.rb_main_team_member, TeamMemberFragment.class);
        RecyclerView friends = team.findViewById(R.id.recyclerView);
        Await.until(() -> texts(team).contains("全部19人"));
        TextView tabInfo = team.findViewById(R.id.tv_team_member_header_tab_info);
        // The list must page in 1 header + 19 friends + 1 footer item.
        loadMore(friends, 1 + 19 + 1);
        friends.scrollToPosition(friends.getAdapter().getItemCount() - 1);
        // Scrolling to the end shows the last added friend followed by the no-more footer.
        Await.until(() -> texts(friends).endsWith("|好友116|一级|ID：116|0.00|没有更多了|"));

        // Waits until no request is pending, so the server edits below cannot race a load.
        Await.until(AppSandbox::answered);
        assertEquals("李小红", text(friends, 1, R.id.tv_team_member_item_nickname));
        // Friend 2 loses its nickname and friend 4 its master, so after the refresh friend 4 drops
        // out: 19 − 1 = 18, all first-level.
        mServer.userById(2).addProperty("nickname", "");
        mServer.userById(4).addProperty("master_id", 0);
        ((SmartRefreshLayout) team.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        Await.until(() -> texts(tabInfo).equals("全部18人　一级18人　二级0人|"));
        // The refresh must have ended, not merely delivered data.
        assertFalse(((SmartRefreshLayout) team.findViewById(R.id.smartRefreshLayout)).isRefreshing());
        // The empty nickname replaces the old one instead of the earlier value being kept.
        assertEquals("", text(friends, 1, R.id.tv_team_member_item_nickname));
    }

    @Test
    public void aLevelTabDropsThePageStillOnTheWayForTheFormerLevel() {
        Accounts.login(mServer, Accounts.MEMBER);
        addFriends();
        View team = openMain(R.id.rb_main_team_member, TeamMemberFragment.class);
        RecyclerView friends = team.findViewById(R.id.recyclerView);
        Await.until(() -> texts(team).contains("全部19人") && AppSandbox.answered());
        View second = team.findViewById(R.id.tv_team_member_header_second); // the header scrolls away
        // the load-more's page 2 waits to be sent until released, so that its answer comes last
        CompletableFuture<Void> release = new CompletableFuture<>();
        // Each io task is handed to release::thenRunAsync, so it runs only after release
        // completes; requests made now stay pending.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(release::thenRunAsync));
        try {
            // Keeps scrolling to the end and running the main looper until a load-more request is
            // pending.
            Await.until(() -> {
                friends.scrollToPosition(friends.getAdapter().getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return !AppSandbox.answered();
            });
            // Requests made after this point, such as the level switch below, run normally again.
            RxJavaPlugins.setIoSchedulerHandler(null);
            second.performClick();
            Await.until(() -> texts(friends).endsWith("|孙小美|ID：4|0.15|"));
            // Letting the held page-2 request finish now makes its answer arrive after the level
            // switch.
            release.complete(null);
            Await.until(AppSandbox::answered);
            // The late page of first-level friends was not appended to the second-level list.
            assertTrue(texts(friends).endsWith("|孙小美|ID：4|0.15|"));
            // Pull to refresh is still enabled after the dropped page.
            assertTrue(team.findViewById(R.id.smartRefreshLayout).isEnabled());
        } finally {
            // Restores the default scheduler and frees any held task even when an assertion
            // failed, so no work stays parked after the test.
            RxJavaPlugins.setIoSchedulerHandler(null);
            release.complete(null);
        }
    }

    @Test
    public void inviteButtonsOpenThePostersShareToQqAndCopyTheLink() {
        Accounts.login(mServer, Accounts.MEMBER);
        View team = openMain(R.id.rb_main_team_member, TeamMemberFragment.class);
        Await.until(() -> texts(team).contains("孙小美"));
        team.findViewById(R.id.tv_team_invite_wx_friends).performClick();
        started(mMain, InviteActivity.class);

        team.findViewById(R.id.tv_team_invite_qq_friends).performClick();
        // The QQ share starts asynchronously, so the test waits for a started intent before taking
        // it.
        Await.until(() -> shadowOf(mMain).peekNextStartedActivity() != null);
        Intent share = shadowOf(mMain).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", share.getPackage());
        // The shared text carries the member's invite code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("invite_code=AB1001"));

        team.findViewById(R.id.tv_team_invite_link).performClick();
        Await.until(() -> "邀请链接已复制".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) mMain.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the full invite text, starting with the member's invite line, not the
        // bare link.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("王小明邀请你"));
    }

    @Test
    public void agencyTabShowsTheContributionsByPeriodAndOpensItsPages() {
        Accounts.login(mServer, Accounts.AGENCY);
        View team = openMain(R.id.rb_main_team_agency, TeamAgencyFragment.class);
        Await.until(() -> texts(team).contains("李小红"));
        // The label and the count are read from two views and joined: 8 contributions in all.
        assertEquals("团队总贡献(次)|8|", texts(team.findViewById(R.id.tv_team_agency_contribution_total)) + texts(team.findViewById(R.id.tv_team_agency_contribution_total_times)));
        // The agency has 4 members.
        assertEquals("4|", texts(team.findViewById(R.id.tv_team_agency_my_member_number)));
        // The default period has 2 contributing members and 3 contributions, each head showing its
        // count and number of apprentices.
        assertTrue(texts(team).contains("贡献成员2人|贡献3次|王小明|ID：1|2026-10-01 09:30:00|2次|徒弟2人|李小红|ID：2|2026-10-05 12:00:00|1次|徒弟1人|"));

        // Switching to the total period raises the figures to 8 contributions, with head 1 at 6.
        team.findViewById(R.id.tv_team_agency_tab_contribution_total).performClick();
        Await.until(() -> texts(team).contains("贡献8次"));
        assertTrue(texts(team).contains("王小明|ID：1|2026-10-01 09:30:00|6次|"));
        row(team.findViewById(R.id.recyclerView), 1, R.id.ll_team_agency_item).performClick();
        Intent detail = started(mMain, MemberDetailActivity.class);
        assertEquals("1", detail.getStringExtra("member_id"));
        // Opened from the total period, the detail gets contribution_type 104.
        assertEquals(104, detail.getIntExtra("contribution_type", 0));

        team.findViewById(R.id.tv_team_agency_contribution_total).performClick();
        // The preview opened from the agency tab carries no top_member_id extra.
        assertEquals(null, started(mMain, ContributionPreviewActivity.class).getStringExtra("top_member_id"));
        team.findViewById(R.id.tv_team_agency_my_member).performClick();
        started(mMain, MyMemberDetailAct.class);

        // 16 more contributors: each new member (101 to 116) was paid once today by the next one
        Await.until(AppSandbox::answered);
        // Member 101 hangs under member 4 and each later id under the one before. Copies of the
        // first contribution record make member id − 1 paid by member id, for ids 102 to 117,
        // which adds 16 contributors.
        for (int id = 101; id <= 117; id++) {
            JsonObject member = mServer.userById(4).deepCopy();
            member.addProperty("id", id);
            member.addProperty("nickname", "成员" + id);
            member.addProperty("master_id", id == 101 ? 4 : id - 1);
            mServer.list("users").add(member);
            // Member 101 pays nobody, so payments are added only from 102 onward.
            if (id > 101) {
                JsonObject paid = mServer.list("contributions").get(0).getAsJsonObject().deepCopy();
                paid.addProperty("user_id", id - 1);
                paid.addProperty("from_member_id", id);
                mServer.list("contributions").add(paid);
            }
        }
        SmartRefreshLayout refresh = team.findViewById(R.id.smartRefreshLayout);
        RecyclerView list = team.findViewById(R.id.recyclerView);
        TextView members = team.findViewById(R.id.tv_team_agency_tab_info_member_numbers);
        refresh.autoRefresh();
        // 2 seed contributors + 16 new ones = 18 after the refresh.
        Await.until(() -> texts(members).equals("贡献成员18人|"));
        // The list must page in 1 header + 18 rows + 1 footer item.
        loadMore(list, 1 + 18 + 1);
        Await.until(AppSandbox::answered);
        // With the header in row 0 and head 1 in row 1, row 2 holds member 2.
        assertEquals("李小红", text(list, 2, R.id.tv_team_agency_item_nickname));
        mServer.userById(2).addProperty("nickname", "");
        refresh.autoRefresh();
        // Waits for the refresh to end and for no request to be pending before reading the row.
        Await.until(() -> !refresh.isRefreshing() && AppSandbox.answered());
        assertEquals("", text(list, 2, R.id.tv_team_agency_item_nickname));
    }

    @Test
    public void loggedOutTheTabShowsTheAnnouncementAndAsksToLogIn() {
        View team = openMain(R.id.rb_main_team_member, TeamMemberFragment.class);
        Await.until(() -> texts(team).contains("恭喜 王小明"));
        assertTrue(texts(team).contains("总贡献收入(元)|0.00|今日|0.00|昨日|0.00|"));
        assertTrue(texts(team).contains("还没有好友，快去邀请吧"));
        // Logged out, each of these controls starts the login screen.
        for (int id : new int[]{R.id.tv_team_member_header_first, R.id.tv_team_invite_link, R.id.tv_team_member_header_contribution_total}) {
            team.findViewById(id).performClick();
            started(mMain, LoginActivity.class);
        }
    }

    @Test
    public void aLogoutEmptiesTheTeamTab() {
        Accounts.login(mServer, Accounts.MEMBER);
        View team = openMain(R.id.rb_main_team_member, TeamMemberFragment.class);
        Await.until(() -> texts(team).contains("今日入账总计：0.50元"));
        // Waits for the tab's own loads to finish so the logout does not race them.
        Await.until(AppSandbox::answered);
        ActivityManagers.startSettings(mMain);
        SettingsActivity settings = follow(mMain, SettingsActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();
        Await.until(settings::isFinishing);

        // Coming back to the team tab after the logout must show the logged-out state.
        mMain.findViewById(R.id.rb_main_team_member).performClick();
        Await.until(() -> texts(team).contains("恭喜 王小明"));
        assertTrue(texts(team).contains("总贡献收入(元)|0.00|今日|0.00|昨日|0.00|"));
        assertTrue(texts(team).contains("还没有好友，快去邀请吧"));
        assertFalse(texts(team).contains("今日入账总计"));
        // Pull to refresh is turned off once the member is logged out.
        assertFalse(team.findViewById(R.id.smartRefreshLayout).isEnabled());
    }
}
