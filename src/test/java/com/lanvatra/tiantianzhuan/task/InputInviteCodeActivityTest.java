/*
 * Covers InputInviteCodeActivity for a member without a master. A valid agency code binds the
 * master, credits the reward and shows a reward dialog. Refused codes leave the master unchanged,
 * recreating the activity drops the dialog, and the invite button leaves for the team screen.
 * setUp starts FakeServer, logs in the member and records events before any screen opens. open
 * waits for the full description text before returning the screen, and submit types a code and
 * taps the button.
 */
package com.lanvatra.tiantianzhuan.task;

import static com.lanvatra.tiantianzhuan.Screens.dialog;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.Events;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.dialog.CommonCenterDialogFrag;
import com.lanvatra.tiantianzhuan.event.BindInviteCodeEvent;
import com.lanvatra.tiantianzhuan.event.ShowTeamEvent;
import com.lanvatra.tiantianzhuan.ui.taskcenter.InputInviteCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.FakeServer;

/**
 * 王小明, who has no master yet, fills in the agency's invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class InputInviteCodeActivityTest {
    private FakeServer mServer;
    private Events mEvents;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
        Accounts.login(mServer, Accounts.MEMBER);
        mEvents = Events.record();
    }

    @Test
    public void aCodeSetsTheMasterPaysTheRewardAndReturnsOk() {
        InputInviteCodeActivity activity = open();
        // Surrounding spaces and lower case don't stop the code from binding the agency as master.
        submit(activity, " ag9009 ");
        Dialog dialog = dialog();
        assertEquals("恭喜你获得1.00元", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_title));
        assertEquals(Accounts.AGENCY, mServer.userById(Accounts.MEMBER).get("master_id").getAsInt());
        // The balance is read as a double, so it is compared within 0.001.
        assertEquals(37.5, mServer.userById(Accounts.MEMBER).get("balance").getAsDouble(), 0.001);

        // Closing the reward dialog finishes the screen with RESULT_OK and posts
        // BindInviteCodeEvent.
        dialog.findViewById(R.id.ll_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(mEvents.count(BindInviteCodeEvent.class) > 0);
    }

    @Test
    public void aTurnOfTheScreenUnderTheRewardDialogKeepsTheScreenWithoutTheDialog() {
        ActivityController<InputInviteCodeActivity> controller = Robolectric.buildActivity(InputInviteCodeActivity.class).setup();
        Await.until(() -> text(controller.get(), R.id.tv_describe).startsWith("输入好友邀请码"));
        submit(controller.get(), "AG9009");
        dialog();
        // recreate goes through the same teardown and rebuild as a configuration change; the idle
        // lets the fragment manager settle before its fragments are checked.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // No CommonCenterDialogFrag may remain among the recreated activity's fragments.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof CommonCenterDialogFrag);
        }
    }

    @Test
    public void codesTheServerRefusesLeaveTheMasterAlone() {
        InputInviteCodeActivity activity = open();
        // A blank code is refused with a toast right away, with no wait.
        submit(activity, "  ");
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        submit(activity, "ZZ0000");
        Await.until(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast record so the next poll can't match the identical earlier message.
        ShadowToast.reset();
        // The member's own invite code is refused with the same message as an unknown code.
        submit(activity, "AB1001");
        Await.until(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, mServer.userById(Accounts.MEMBER).get("master_id").getAsInt());

        // The apprentice already has the member as master, so even a valid code is refused and
        // master_id stays unchanged.
        Accounts.login(mServer, Accounts.APPRENTICE);
        submit(open(), "AG9009");
        Await.until(() -> "你已填写过邀请码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Accounts.MEMBER, mServer.userById(Accounts.APPRENTICE).get("master_id").getAsInt());
    }

    @Test
    public void withoutACodeTheUserGoesInviting() {
        InputInviteCodeActivity activity = open();
        activity.findViewById(R.id.tv_to_invite_friend).performClick();
        // Idling lets the finish and the ShowTeamEvent posting run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing() && mEvents.count(ShowTeamEvent.class) > 0);
    }

    private static InputInviteCodeActivity open() {
        InputInviteCodeActivity activity = Robolectric.buildActivity(InputInviteCodeActivity.class).setup().get();
        // Compares with equals rather than startsWith, so the whole reward text, including the
        // 1.00 amount, is pinned.
        Await.until(() -> text(activity, R.id.tv_describe).equals("输入好友邀请码即可获得1.00元现金奖励哟～"));
        return activity;
    }

    /** Types the code and taps the button; the tap's debounce ends on the next looper turn. */
    private static void submit(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_input_code)).setText(code);
        activity.findViewById(R.id.tv_get_red_envelopes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
