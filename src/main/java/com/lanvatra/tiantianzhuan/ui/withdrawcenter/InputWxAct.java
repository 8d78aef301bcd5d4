/*
 * Screen with one text field for a WeChat account name. Confirm checks the trimmed name and asks
 * the presenter to bind it. On success the screen shows a toast, returns RESULT_OK and closes,
 * which lets the withdraw centre reload its accounts.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import android.text.TextUtils;
import android.widget.EditText;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;

/**
 * Binds a WeChat account name; returns RESULT_OK once bound.
 */
public class InputWxAct extends BaseMvpActivity<InputWxPresenter, InputWxModel> implements InputWxContract.IView {
    /**
     * Read only in the confirm click, after initView has set it.
     */
    private EditText etWxAccount;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_input_wx;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.input_wx_title);
        etWxAccount = findViewById(R.id.et_wx_account);
        // The listener is set in initView, so clicks before the view is built cannot happen.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String account = etWxAccount.getText().toString().trim();
            // A name of only spaces trims to empty and shows the hint instead of sending.
            if (TextUtils.isEmpty(account)) {
                showToast(R.string.input_wx_hint);
            } else if (mPresenter != null) {
                mPresenter.requestInputWxNum(account);
            }
        });
    }

    @Override
    public void onInputWxNum() {
        showToast(R.string.withdraw_bind_success);
        // WithdrawCenterActivity reloads its dimension only when it receives RESULT_OK for its
        // request code.
        setResult(RESULT_OK);
        finish();
    }
}
