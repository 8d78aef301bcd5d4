/*
 * Withdraw screen. initData requests the withdrawal dimension and the Alipay notice.
 * onGetDimension stores the dimension in mDimension, shows the balance, builds the amount buttons
 * once and calls showAccount, which also runs on every channel switch. A withdraw click passes the
 * checked button's tagged amount and a channel code to the presenter. Binding Alipay, or a
 * RESULT_OK from InputWxAct, reloads the dimension so that showAccount sees the new account. A
 * successful withdrawal opens the result screen, posts WithdrawalSuccessEvent and closes this one.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.tiantianzhuan.event.WithdrawalSuccessEvent;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;

import org.greenrobot.eventbus.EventBus;

/**
 * The withdraw centre: the balance, an amount on offer, the payout channel and its account.
 * An unbound Alipay account is bound here first; an unbound WeChat account opens InputWxAct.
 */
public class WithdrawCenterActivity extends BaseMvpActivity<WithdrawCenterPresenter, WithdrawCenterModel>
        implements WithdrawCenterContract.IView, View.OnClickListener {
    /**
     * Request code for InputWxAct; onActivityResult reloads only for this code.
     */
    private static final int TO_INPUT_WX = 1;

    private TextView tvBalance;
    private TextView tvAccount;
    private TextView tvZfbNotice;
    private RadioGroup rgAmount;
    private RadioGroup rgChannel;
    private View llBindAlipay;
    private EditText etAlipayName;
    private EditText etAlipayAccount;
    /**
     * The latest dimension from the server. It is null until the first onGetDimension, and both
     * showAccount and the withdraw click return early while it is null.
     */
    private MyWithdrawalDimensionBean mDimension;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_center;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.withdraw_center_title);
        tvBalance = findViewById(R.id.tv_balance);
        tvAccount = findViewById(R.id.tv_account);
        tvZfbNotice = findViewById(R.id.tv_zfb_notice);
        rgAmount = findViewById(R.id.rg_amount);
        rgChannel = findViewById(R.id.rg_channel);
        llBindAlipay = findViewById(R.id.ll_bind_alipay);
        etAlipayName = findViewById(R.id.et_alipay_name);
        etAlipayAccount = findViewById(R.id.et_alipay_account);
        // Every channel change redraws the account line and the Alipay form from mDimension;
        // before the first load the redraw returns at once.
        rgChannel.setOnCheckedChangeListener((group, checkedId) -> showAccount());
        findViewById(R.id.tv_bind_alipay).setOnClickListener(this);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no presenter nothing is loaded, and the screen keeps its layout defaults.
        if (mPresenter == null) {
            return;
        }
        // The two requests are independent and update separate views, so their answers may arrive
        // in either order.
        mPresenter.requestDimension();
        mPresenter.requestZfbNotice();
    }

    @Override
    public void onGetDimension(MyWithdrawalDimensionBean bean) {
        mDimension = bean;
        // The balance is shown as the server's string, with no formatting.
        tvBalance.setText(bean.getBalance());
        // The amounts are added once; a reload after a binding keeps the choice.
        if (rgAmount.getChildCount() == 0 && bean.getList() != null) {
            // Each amount becomes a RadioButton. Its generated id lets the withdraw click find it
            // again through the checked id, and its tag holds the ListBean that the presenter
            // needs.
            for (MyWithdrawalDimensionBean.ListBean amount : bean.getList()) {
                RadioButton button = new RadioButton(this);
                button.setId(View.generateViewId());
                // The price string fills the yuan placeholder as is; for example, a price of "10"
                // is shown in that template with 10.
                button.setText(getString(R.string.placeholder_yuan, amount.getPrice()));
                button.setTag(amount);
                rgAmount.addView(button);
            }
            // An empty list leaves nothing checked. The checked id is then -1, findViewById
            // returns null, and withdraw clicks do nothing.
            if (rgAmount.getChildCount() > 0) {
                rgAmount.check(rgAmount.getChildAt(0).getId());
            }
        }
        // Runs after mDimension is replaced, so the account line reflects the fresh data for the
        // current channel.
        showAccount();
    }

    /**
     * Shows the picked channel's account, and the Alipay binding form while Alipay is unbound.
     */
    private void showAccount() {
        // This runs from the channel listener even before any data has arrived.
        if (mDimension == null) {
            return;
        }
        // Any checked id other than rb_alipay, including none, is treated as WeChat.
        boolean alipay = rgChannel.getCheckedRadioButtonId() == R.id.rb_alipay;
        String account = alipay ? mDimension.getAlipay_account() : mDimension.getWx_account();
        // An empty account string means unbound. For example, WeChat with an empty account shows
        // the unbound text and keeps the Alipay form hidden.
        if (account.isEmpty()) {
            tvAccount.setText(R.string.withdraw_account_unbound);
        } else if (alipay) {
            tvAccount.setText(getString(R.string.withdraw_account_alipay, account, mDimension.getAlipay_name()));
        } else {
            tvAccount.setText(getString(R.string.withdraw_account_wechat, account));
        }
        // The form shows only for Alipay with an empty account. A bound Alipay account, or WeChat
        // in either state, hides it.
        llBindAlipay.setVisibility(alipay && account.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Without a presenter, neither binding nor withdrawing can start.
        if (mPresenter == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_bind_alipay:
                // Both fields are trimmed, and both must be non-empty before the bind request goes
                // out.
                String name = etAlipayName.getText().toString().trim();
                String account = etAlipayAccount.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
                    showToast(R.string.withdraw_input_alipay);
                    return;
                }
                // Success returns through onBindAlipay, which reloads the dimension so the form
                // hides itself.
                mPresenter.requestBindAlipay(name, account);
                break;
            case R.id.tv_withdraw:
                // Null when no amount is checked, because the checked id is then -1.
                RadioButton amount = findViewById(rgAmount.getCheckedRadioButtonId());
                if (mDimension == null || amount == null) {
                    return;
                }
                boolean alipay = rgChannel.getCheckedRadioButtonId() == R.id.rb_alipay;
                // Choosing WeChat with no bound account opens InputWxAct instead of withdrawing.
                // After it returns, the user must tap withdraw again.
                if (!alipay && mDimension.getWx_account().isEmpty()) {
                    startActivityForResult(InputWxAct.class, TO_INPUT_WX);
                    return;
                }
                // The tag is the ListBean attached when the button was built, and the presenter
                // takes its id and price from it.
                mPresenter.requestWithdraw((MyWithdrawalDimensionBean.ListBean) amount.getTag(), alipay ? "1" : "2");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of InputWxAct returns without RESULT_OK, so the screen is left unchanged.
        if (requestCode == TO_INPUT_WX && resultCode == RESULT_OK && mPresenter != null) {
            mPresenter.requestDimension();
        }
    }

    @Override
    public void onGetZfbNotice(String notice) {
        tvZfbNotice.setText(notice);
    }

    @Override
    public void onBindAlipay() {
        showToast(R.string.withdraw_bind_success);
        // Reloading rebuilds no buttons because rgAmount already has children, so the chosen
        // amount stays checked.
        mPresenter.requestDimension();
    }

    @Override
    public void onWithdraw(String price) {
        // price is the chosen amount's price, captured by the presenter when the request was made.
        ActivityManagers.startWithdrawResult(mContext, price);
        // Posted on the default EventBus so any subscriber can react, before this screen finishes.
        EventBus.getDefault().post(new WithdrawalSuccessEvent());
        finish();
    }
}
