/*
 * Exercises the Mine tab of MainActivity under Robolectric against FakeServer, logged in as a
 * member, as an apprentice, or not at all. setUp starts a fresh FakeServer for each test, and each
 * test then picks an account. openMine builds the main screen, switches to the mine tab and keeps
 * MineFragment's root view in mMine, which the text, visibility and opens helpers read, so
 * openMine must run before any of them. Data fills in asynchronously, so checks poll with
 * Await.until. Server records are edited in place between loads, and a refresh is then triggered
 * by an event or an activity result to show the change.
 */
package com.lanvatra.tiantianzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.Screens;
import com.lanvatra.tiantianzhuan.event.MessagePromptEvent;
import com.lanvatra.tiantianzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.tiantianzhuan.ui.commonweb.CommonWebSelfTitleActivity;
import com.lanvatra.tiantianzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.ui.mine.MineFragment;
import com.lanvatra.tiantianzhuan.ui.mine.accountdetail.AccountDetailAct;
import com.lanvatra.tiantianzhuan.ui.mine.mypurse.MyPurseActivity;
import com.lanvatra.tiantianzhuan.ui.mine.sharerecord.ShareRecordAct;
import com.lanvatra.tiantianzhuan.ui.myinfo.MyInfoAct;
import com.lanvatra.tiantianzhuan.ui.mymaster.MyMasterActivity;
import com.lanvatra.tiantianzhuan.ui.mymessage.MyMessageActivity;
import com.lanvatra.tiantianzhuan.ui.saveqrcode.SaveQRCodeActivity;
import com.lanvatra.tiantianzhuan.ui.settings.SettingsActivity;
import com.lanvatra.tiantianzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.tiantianzhuan.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.tiantianzhuan.ui.uploadhistory.UploadHistoryActivity;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.FakeServer;

/**
 * The Mine tab of the main screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private FakeServer mServer;
    private MainActivity mActivity;
    /**
     * Root view of MineFragment, set by openMine; it stays null until then.
     */
    private View mMine;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    private void openMine() {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the mine radio button brings up MineFragment, so its view is looked up only
        // after the click.
        mActivity.findViewById(R.id.rb_main_mine).performClick();
        mMine = Screens.fragmentView(mActivity, MineFragment.class);
    }

    private String text(int id) {
        return Screens.text(mMine, id);
    }

    private int visibility(int id) {
        return mMine.findViewById(id).getVisibility();
    }

    /** Clicks the view and returns the class name of the screen it starts. */
    private String opens(int id) {
        // Runs pending main-looper tasks before the click, so work queued by an earlier tap or
        // load has finished first.
        shadowOf(Looper.getMainLooper()).idle();
        mMine.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees
        // only what its own click started; null means the click started nothing.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void showsTheProfileIncomeMasterPromptsAndBannerAndRefreshes() {
        Accounts.login(mServer, Accounts.APPRENTICE);
        openMine();
        // Polls until the nickname, total income, master label and banner all show the
        // apprentice's data, since they fill in asynchronously.
        Await.until(() -> "李小红".equals(text(R.id.tv_nickname)) && "3.30".equals(text(R.id.tv_total_income))
                && "我的师傅".equals(text(R.id.tv_master)) && visibility(R.id.banner) == View.VISIBLE);
        // Joins five fields with | so that one assert shows all five values whenever any of them
        // differs.
        assertEquals("ID：2|师傅ID：1|邀请码：AB1002|12.00|0.00", text(R.id.tv_mine_id) + "|" + text(R.id.tv_mine_master_id)
                + "|" + text(R.id.tv_invit_code) + "|" + text(R.id.tv_current_income) + "|" + text(R.id.tv_forward_income));
        // Loading the profile also stores the invite code in SpUtils under invite_code.
        assertEquals("AB1002", SpUtils.getString(mActivity, "invite_code"));
        assertEquals(View.VISIBLE, visibility(R.id.tv_message_prompt));
        assertEquals(View.VISIBLE, visibility(R.id.tv_task_prompt));
        assertEquals(View.GONE, visibility(R.id.tv_to_login));
        // With a master bound, the master row opens MyMasterActivity; for the member without a
        // master, the next test expects InputInviteCodeActivity instead.
        assertEquals(MyMasterActivity.class.getName(), opens(R.id.ll_my_master));

        // a read message, the last waiting rewards claimed and a withdrawal on its way show after the
        // refresh; the tab's own loading is answered first, so no earlier answer lands after it
        Await.until(AppSandbox::answered);
        // Every message is marked read on the server, but the prompt only changes once the tab
        // fetches again, which the event below triggers.
        for (JsonElement message : mServer.list("messages")) {
            message.getAsJsonObject().addProperty("is_read", 1);
        }
        // Gives the withdrawal at index 2 to user 2, which after the refresh must show as 0.30
        // forward income instead of 0.00.
        mServer.list("withdrawals").get(2).getAsJsonObject().addProperty("user_id", 2);
        // Adds task_done rows for activities 3 and 4 by user 2, leaving no reward to claim; the
        // INVISIBLE task prompt and task bubble below check this.
        for (int activity : new int[]{3, 4}) {
            JsonObject claim = new JsonObject();
            claim.addProperty("user_id", 2);
            claim.addProperty("activity_id", activity);
            mServer.list("task_done").add(claim);
        }
        // Posting MessagePromptEvent on the default EventBus is what makes the tab load again
        // here.
        EventBus.getDefault().post(new MessagePromptEvent());
        Await.until(() -> visibility(R.id.tv_message_prompt) == View.INVISIBLE && "0.30".equals(text(R.id.tv_forward_income)));
        assertEquals(View.INVISIBLE, visibility(R.id.tv_task_prompt));
        assertEquals(View.INVISIBLE, visibility(R.id.tv_bubble_task));
        // The refresh must also leave the SmartRefreshLayout's spinner stopped.
        assertFalse(((SmartRefreshLayout) mMine.findViewById(R.id.smartRefreshLayout)).isRefreshing());
    }

    @Test
    public void everyRowOpensItsScreenAndABoundInviteCodeReloadsTheMaster() {
        Accounts.login(mServer, Accounts.MEMBER);
        openMine();
        Await.until(() -> "王小明".equals(text(R.id.tv_nickname)) && "填写邀请码".equals(text(R.id.tv_master)));
        // Each pair maps a view id to the activity it must start for a logged-in member without a
        // master. Because opens consumes each intent, the clicks don't see each other's screens.
        Object[][] rows = {{R.id.iv_portrait, MyInfoAct.class}, {R.id.cl_task_center, TaskCenterActivity.class}, {R.id.ll_my_message, MyMessageActivity.class},
                {R.id.ll_mine_rank, ShareRecordAct.class}, {R.id.ll_mine_account_details, AccountDetailAct.class},
                {R.id.ll_immediately_withdrawal, WithdrawCenterActivity.class}, {R.id.tv_total_income, MyPurseActivity.class},
                {R.id.ll_mine_my_upload, UploadHistoryActivity.class},
                {R.id.ll_common_problem, CommonWebSelfTitleActivity.class}, {R.id.ll_suggest, CommonWebActivity.class},
                {R.id.ll_mine_customer_service, InterJsWebActivity.class}, {R.id.iv_mine_offcial_accounts, SaveQRCodeActivity.class},
                {R.id.ll_setting, SettingsActivity.class}, {R.id.ll_my_master, InputInviteCodeActivity.class}};
        for (Object[] row : rows) {
            assertEquals(((Class<?>) row[1]).getName(), opens((int) row[0]));
        }
        // The last row starts InputInviteCodeActivity for a result. Robolectric records for-result
        // starts in a separate queue from the one opens drained, so the request intent is still
        // here for receiveResult.
        Intent request = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        // Waiting for outstanding answers first keeps an earlier load from landing after the
        // master change and overwriting the label.
        Await.until(AppSandbox::answered);
        // Sets the member's master_id to the apprentice's id on FakeServer. The RESULT_OK that
        // follows makes the tab reload and switch the master label.
        mServer.userById(Accounts.MEMBER).addProperty("master_id", Accounts.APPRENTICE);
        shadowOf(mActivity).receiveResult(request, Activity.RESULT_OK, null);
        Await.until(() -> "我的师傅".equals(text(R.id.tv_master)));
    }

    @Test
    public void faceToFaceInviteAndCopies() {
        Accounts.login(mServer, Accounts.MEMBER);
        openMine();
        // The QR button's page URL carries the invite code, so the test waits until the code shows
        // before tapping.
        Await.until(() -> "邀请码：AB1001".equals(text(R.id.tv_invit_code)));
        mMine.findViewById(R.id.iv_erwei_code).performClick();
        // Peeks, which leaves the intent queued, until the page has been started by the
        // asynchronous work behind the tap.
        Await.until(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
        Intent web = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("invite_code=AB1001"));

        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        int[] ids = {R.id.tv_invit_code, R.id.tv_mine_id};
        String[][] copies = {{"AB1001", "邀请码已复制"}, {"1", "ID已复制"}};
        for (int i = 0; i < ids.length; i++) {
            // Idling before each tap lets the previous tap's queued work finish, so the second
            // copy isn't lost.
            shadowOf(Looper.getMainLooper()).idle();
            mMine.findViewById(ids[i]).performClick();
            // The invite code row copies the bare code and the ID row copies just the id, each
            // with its own toast text.
            assertEquals(copies[i][0], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(copies[i][1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void bannerActionsOpenTheWebPageTheHomeAndTheTeamTab() {
        Accounts.login(mServer, Accounts.MEMBER);
        openMine();
        // The banner's first child is its ViewPager; the pager is looked up once and reused on
        // every attempt below.
        ViewPager pages = (ViewPager) ((ViewGroup) mMine.findViewById(R.id.banner)).getChildAt(0);
        // The click is retried inside the poll, because clicks before the banner has its data
        // start nothing.
        Await.until(() -> {
            clickPage(pages, 0);
            return shadowOf(mActivity).peekNextStartedActivity() != null;
        });
        assertEquals("新手赚钱攻略", shadowOf(mActivity).getNextStartedActivity().getStringExtra("title"));
        Await.until(() -> {
            clickPage(pages, 1);
            return ((RadioButton) mActivity.findViewById(R.id.rb_main_home)).isChecked();
        });
        // Page 1 switched to the home tab, so the mine tab is selected again before page 2 is
        // tried.
        mActivity.findViewById(R.id.rb_main_mine).performClick();
        Await.until(() -> {
            clickPage(pages, 2);
            return ((RadioButton) mActivity.findViewById(R.id.rb_main_team_member)).isChecked();
        });
    }

    /** Clicks the banner's page at the position, the one in view; each refresh builds the banner again. */
    private void clickPage(ViewPager pages, int position) {
        // The pager has an adapter only once the banner has data; before that, no page can be
        // selected.
        if (pages.getAdapter() != null) {
            pages.setCurrentItem(position, false);
        }
        // Idles 100 ms of looper time so the page switch settles before the visible child is
        // chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the page in view,
            // which after setCurrentItem(position, false) is the requested page.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loggedOutShowsTheLoginEntryAndTheBannerOnly() {
        // No login call is made, so the tab runs logged out.
        openMine();
        Await.until(() -> visibility(R.id.banner) == View.VISIBLE);
        assertEquals(View.VISIBLE, visibility(R.id.tv_to_login));
        assertEquals(View.GONE, visibility(R.id.cl_signed_info));
        assertEquals("0.00", text(R.id.tv_total_income));
        // Each of these rows leads to LoginActivity when no one is logged in.
        for (int id : new int[]{R.id.tv_to_login, R.id.ll_mine_account_details, R.id.ll_my_master, R.id.ll_setting}) {
            assertEquals(LoginActivity.class.getName(), opens(id));
        }
        // Unlike the rows above, the QR button starts no screen at all without an account.
        mMine.findViewById(R.id.iv_erwei_code).performClick();
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());
    }
}
