/*
 * Exercises the task centre screen against the sandbox with the member logged in. The screen has a
 * list of four newcomer tasks and a list of two daily tasks. Their buttons open screens, claim
 * rewards on the server, or close the screen after posting a navigation event. Events.record
 * captures the events the app posts, so tests can count them or read the last one. Tests open the
 * screen through open(), which waits for both lists to lay out their rows before any button is
 * looked up by row.
 */
package com.lanvatra.tiantianzhuan.task;

import static com.lanvatra.tiantianzhuan.Screens.row;
import static com.lanvatra.tiantianzhuan.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.Events;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.event.GetFirstInviteRewardEvent;
import com.lanvatra.tiantianzhuan.event.MainShowFragmentEvent;
import com.lanvatra.tiantianzhuan.event.ShowTeamEvent;
import com.lanvatra.tiantianzhuan.event.UpdateIncomeInfoEvent;
import com.lanvatra.tiantianzhuan.ui.commonweb.CommonWebSelfTitleActivity;
import com.lanvatra.tiantianzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.tiantianzhuan.ui.mine.accountdetail.AccountDetailAct;
import com.lanvatra.tiantianzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.tiantianzhuan.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.InputWxAct;
import com.lanvatra.tiantianzhuan.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.FakeServer;

/**
 * The task centre of 王小明, who has apprentices and whose phone task is claimed in the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterActivityTest {
    private FakeServer mServer;
    /**
     * Started after login in setUp; tests read event counts or the last event from it.
     */
    private Events mEvents;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
        Accounts.login(mServer, Accounts.MEMBER);
        mEvents = Events.record();
    }

    @Test
    public void showsBothGroupsAndClaimsAFinishedTask() {
        TaskCenterActivity activity = open();
        // invite code and WeChat to do, phone claimed, first invite waiting
        assertEquals("去完成", button(activity, R.id.rv_jackeroo_task, 0, R.id.tv_task_action).getText().toString());
        assertEquals("已完成", button(activity, R.id.rv_jackeroo_task, 2, R.id.tv_task_action).getText().toString());
        assertEquals("领取", button(activity, R.id.rv_jackeroo_task, 3, R.id.tv_task_action).getText().toString());

        // Row 3 is the first-invite reward, claimable in the seed; clicking it claims on the
        // server, and the row turns to done.
        button(activity, R.id.rv_jackeroo_task, 3, R.id.tv_task_action).performClick();
        Await.until(() -> "已完成".equals(button(activity, R.id.rv_jackeroo_task, 3, R.id.tv_task_action).getText().toString()));
        assertEquals("奖励领取成功", ShadowToast.getTextOfLatestToast());
        // The server-side balance proves the money was actually paid, not only that the label
        // changed.
        assertEquals(38.5, mServer.userById(Accounts.MEMBER).get("balance").getAsDouble(), 0.001);
        // A claim also posts both an income-refresh event and the first-invite event.
        assertTrue(mEvents.count(UpdateIncomeInfoEvent.class) > 0 && mEvents.count(GetFirstInviteRewardEvent.class) > 0);
    }

    @Test
    public void aRewardIsPaidOnceEvenFromAStaleList() {
        // Two screens open on the same claimable list; the second one is stale once the first has
        // claimed.
        TaskCenterActivity first = open();
        TaskCenterActivity stale = open();
        button(first, R.id.rv_jackeroo_task, 3, R.id.tv_task_action).performClick();
        Await.until(() -> "奖励领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stale button still offers the claim, but the server refuses it with an
        // already-claimed toast, and the balance stays at 38.5, so the reward was paid once.
        button(stale, R.id.rv_jackeroo_task, 3, R.id.tv_task_action).performClick();
        Await.until(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(38.5, mServer.userById(Accounts.MEMBER).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void aTaskToDoOpensItsScreenAndItsResultReloadsTheList() {
        TaskCenterActivity activity = open();
        // Row 1 (WeChat) and row 0 (invite code) each start their screen for a result rather than
        // with a plain start.
        button(activity, R.id.rv_jackeroo_task, 1, R.id.tv_task_action).performClick();
        assertEquals(InputWxAct.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        button(activity, R.id.rv_jackeroo_task, 0, R.id.tv_task_action).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(InputInviteCodeActivity.class.getName(), started.intent.getComponent().getClassName());

        // the code was bound there
        Await.until(AppSandbox::answered);
        // Waiting until no request is in flight keeps the server edit from racing a load. The bind
        // is written straight to the server, as the invite-code screen would leave it.
        mServer.userById(Accounts.MEMBER).addProperty("master_id", Accounts.AGENCY);
        // Returning RESULT_OK for that request makes the screen reload its list, and row 0 becomes
        // claimable.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        Await.until(() -> "领取".equals(button(activity, R.id.rv_jackeroo_task, 0, R.id.tv_task_action).getText().toString()));
    }

    @Test
    public void dailyTasksAndTheHelpLinkOpenTheirPages() {
        TaskCenterActivity activity = open();
        button(activity, R.id.rv_daily_task, 0, R.id.tv_to_look_up).performClick();
        started(activity, AccountDetailAct.class);
        button(activity, R.id.rv_daily_task, 1, R.id.tv_to_look_up).performClick();
        Intent rule = started(activity, InterJsWebActivity.class);
        // The saved token is stored as two space-separated words, and the rule page URL carries
        // only the second one.
        String token = SpUtils.getString(activity, "token").split(" ")[1];
        assertEquals("https://api.taskapp.example/apprentice?token=" + token, rule.getStringExtra("url"));
        activity.findViewById(R.id.tv_to_task_detail).performClick();
        Intent help = started(activity, CommonWebSelfTitleActivity.class);
        assertEquals("http://api.taskapp.example/common-problem", help.getStringExtra("url"));

        // The finish buttons close the screen and post where the main screen should go: the first
        // daily row asks for fragment index 0, the second for the team.
        button(activity, R.id.rv_daily_task, 0, R.id.tv_to_finish).performClick();
        assertTrue(activity.isFinishing());
        MainShowFragmentEvent home = (MainShowFragmentEvent) mEvents.last();
        assertEquals(0, home.getIndex());
        // A fresh screen is needed because the first one is already finishing.
        TaskCenterActivity second = open();
        button(second, R.id.rv_daily_task, 1, R.id.tv_to_finish).performClick();
        assertTrue(second.isFinishing() && mEvents.count(ShowTeamEvent.class) > 0);
    }

    /**
     * Waits until the newcomer list has 4 laid-out rows and the daily list has 2; a row lookup
     * before that would find nothing.
     */
    private TaskCenterActivity open() {
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        Await.until(() -> rows(activity, R.id.rv_jackeroo_task) == 4 && rows(activity, R.id.rv_daily_task) == 2);
        return activity;
    }

    /**
     * Counts attached child views, which are the rows laid out on screen, not the adapter's item
     * count.
     */
    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getChildCount();
    }

    /**
     * Finds the row's view through Screens.row, then the button inside that row.
     */
    private static TextView button(Activity activity, int listId, int row, int buttonId) {
        return row(activity.findViewById(listId), row, buttonId).findViewById(buttonId);
    }
}
