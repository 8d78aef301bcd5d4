/*
 * Drives the two payout-binding screens under Robolectric against a FakeServer that setUp starts
 * fresh, with the member logged in. Each test fills the form, clicks confirm and waits with
 * Await.until for the activity to finish. It then checks the result code and the field stored on
 * the server's user object. The phone test must follow the order send code, wrong code, right
 * code, because the right code only exists after the server has sent one.
 */
package com.lanvatra.tiantianzhuan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.BoundPhoneAct;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.InputWxAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.FakeServer;

/**
 * The task centre's binding screens: each stores the binding on the user and returns RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {
    private FakeServer mServer;
    private JsonObject mUser;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
        Accounts.login(mServer, Accounts.MEMBER);
        // mUser is the server's own user object, read again after each action, so its fields show
        // what the server actually stored.
        mUser = mServer.userById(Accounts.MEMBER);
    }

    @Test
    public void bindsAWeChatAccount() {
        InputWxAct activity = Robolectric.buildActivity(InputWxAct.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_wx_account)).setText("wangxm01");
        activity.findViewById(R.id.tv_confirm).performClick();
        // Confirming goes through the server asynchronously; waiting for finishing keeps the
        // result code from being read before the activity sets it.
        Await.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("wangxm01", mUser.get("wx_account").getAsString());
    }

    @Test
    public void bindsAPhoneWithTheCodeSentToIt() {
        BoundPhoneAct activity = Robolectric.buildActivity(BoundPhoneAct.class).setup().get();
        EditText code = activity.findViewById(R.id.et_code);
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13700000007");
        activity.findViewById(R.id.tv_send_code).performClick();
        // Waiting for the sent toast makes sure the server has issued a code before lastSmsCode is
        // read below.
        Await.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // A code other than the one sent must be rejected with the error toast.
        code.setText("000000");
        activity.findViewById(R.id.tv_confirm).performClick();
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The mobile is still the member's seeded number, so a rejected code changes nothing on
        // the server.
        assertEquals("13800000001", mUser.get("mobile").getAsString());

        // lastSmsCode returns the code the server sent for the number typed above, so this confirm
        // must succeed.
        code.setText(mServer.lastSmsCode());
        activity.findViewById(R.id.tv_confirm).performClick();
        Await.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13700000007", mUser.get("mobile").getAsString());
    }
}
