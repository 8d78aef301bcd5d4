/*
 * Exercises the withdraw centre under Robolectric against FakeServer, logged in as the member,
 * then follows on to the result and detail screens. setUp records posted events so each test can
 * count WithdrawalSuccessEvent. openCentre is called before any click and waits for the loaded
 * balance, so the screen reflects the server's user. The tests check three things after an action:
 * screen text, server state (the user's balance and the withdrawals list) and which activity was
 * started. The first test carries the new withdrawal row's id and the result intent into the next
 * two screens.
 */
package com.lanvatra.tiantianzhuan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.Events;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.Screens;
import com.lanvatra.tiantianzhuan.event.WithdrawalSuccessEvent;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.InputWxAct;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawResultAct;
import com.lanvatra.tiantianzhuan.ui.withdrawdetail.WithdrawDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.FakeServer;

/**
 * The withdraw centre against the server stand-in, with the seed's member 1 (balance 36.50, no
 * payout account bound), then the result and detail screens it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawCenterTest {
    private FakeServer mServer;
    private JsonObject mUser;
    private Activity mActivity;
    private Events mEvents;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
        Accounts.login(mServer, Accounts.MEMBER);
        mUser = mServer.userById(Accounts.MEMBER);
        // Recording starts before any activity exists, so the counts cover everything the test
        // triggers.
        mEvents = Events.record();
    }

    private void openCentre() {
        mActivity = Robolectric.buildActivity(WithdrawCenterActivity.class).setup().get();
        // The balance text appears only once the user has loaded from the server; the channel,
        // account and bind-form state read later depend on that load.
        Await.until(() -> "36.50".equals(text(R.id.tv_balance)));
    }

    private String text(int id) {
        return Screens.text(mActivity, id);
    }

    @Test
    public void bindsAlipayThenWithdrawsTheFirstAmount() {
        openCentre();
        View bindForm = mActivity.findViewById(R.id.ll_bind_alipay);
        // The bind form's visibility is only checked once the Alipay notice has filled in.
        Await.until(() -> !text(R.id.tv_zfb_notice).isEmpty());
        assertEquals(View.VISIBLE, bindForm.getVisibility());
        ((EditText) mActivity.findViewById(R.id.et_alipay_name)).setText("王小明");
        ((EditText) mActivity.findViewById(R.id.et_alipay_account)).setText("wxm@example.com");
        mActivity.findViewById(R.id.tv_bind_alipay).performClick();
        // The form hides only after the server accepted the binding, so the account line and
        // stored field can be checked next.
        Await.until(() -> bindForm.getVisibility() == View.GONE);
        assertEquals("支付宝账号：wxm@example.com（王小明）", text(R.id.tv_account));
        assertEquals("wxm@example.com", mUser.get("alipay_account").getAsString());

        // No amount is picked, so the first option applies: 36.50 minus 0.30 leaves the 36.2
        // asserted below.
        mActivity.findViewById(R.id.tv_withdraw).performClick();
        Await.until(() -> mActivity.isFinishing());
        // Screens.started returns the intent that launched WithdrawResultAct, which is reused to
        // build that screen.
        Intent result = Screens.started(mActivity, WithdrawResultAct.class);
        assertEquals(1, mEvents.count(WithdrawalSuccessEvent.class));
        assertEquals(36.2, mUser.get("balance").getAsDouble(), 0.001);
        // The other tests see three seeded withdrawals, so the row just created sits at index 3.
        JsonObject row = mServer.list("withdrawals").get(3).getAsJsonObject();
        assertEquals(1, row.get("user_id").getAsInt());
        assertEquals(1, row.get("type").getAsInt());
        assertEquals(0.3, row.get("amount").getAsDouble(), 0.001);

        WithdrawResultAct resultAct = Robolectric.buildActivity(WithdrawResultAct.class, result).setup().get();
        // The result screen shows the amount as the intent carried it ("0.3元"), while the detail
        // screen below formats the server's value with two decimals ("0.30元").
        assertEquals("0.3元", Screens.text(resultAct, R.id.tv_result_amount));

        Intent detail = new Intent().putExtra("id", row.get("id").getAsInt());
        // mActivity is reassigned so that text() reads the detail screen.
        mActivity = Robolectric.buildActivity(WithdrawDetailActivity.class, detail).setup().get();
        Await.until(() -> "0.30元".equals(text(R.id.tv_detail_amount)));
        assertEquals("提现方式：支付宝", text(R.id.tv_detail_channel));
        assertEquals("状态：处理中", text(R.id.tv_detail_status));
    }

    @Test
    public void aboveTheBalanceIsRefusedAndChangesNothing() {
        // Binding Alipay directly on the server's user object lets this test skip the bind form
        // and reach the amount check.
        mUser.addProperty("alipay_account", "wxm@example.com");
        openCentre();
        RadioGroup amounts = mActivity.findViewById(R.id.rg_amount);
        // Child 4 is the fifth option, 50元, above the 36.50 balance.
        amounts.check(amounts.getChildAt(4).getId());
        assertEquals("50元", text(amounts.getCheckedRadioButtonId()));
        mActivity.findViewById(R.id.tv_withdraw).performClick();
        Await.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(36.5, mUser.get("balance").getAsDouble(), 0.001);
        // Still three rows, so the refusal wrote no withdrawal.
        assertEquals(3, mServer.list("withdrawals").size());
        assertFalse(mActivity.isFinishing());
        assertEquals(0, mEvents.count(WithdrawalSuccessEvent.class));
    }

    @Test
    public void anUnboundChannelIsRefusedOrBoundFirst() {
        openCentre();
        mActivity.findViewById(R.id.tv_withdraw).performClick();
        // With nothing bound, withdrawing on the default Alipay channel only shows a toast and
        // writes no row.
        Await.until(() -> "请先绑定支付宝".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, mServer.list("withdrawals").size());

        ((RadioGroup) mActivity.findViewById(R.id.rg_channel)).check(R.id.rb_wechat);
        assertEquals("未绑定", text(R.id.tv_account));
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_bind_alipay).getVisibility());
        mActivity.findViewById(R.id.tv_withdraw).performClick();
        Screens.started(mActivity, InputWxAct.class);
        assertEquals(3, mServer.list("withdrawals").size());
    }

    @Test
    public void anotherUsersWithdrawalHasNoDetails() {
        // Withdrawal id 1 is a seeded row; the screen must refuse it with the not-found toast and
        // leave the amount empty.
        WithdrawDetailActivity detail = Robolectric.buildActivity(WithdrawDetailActivity.class,
                new Intent().putExtra("id", 1)).setup().get();
        Await.until(() -> "提现记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Screens.text(detail, R.id.tv_detail_amount));
    }
}
