/*
 * Lets the user bind a mobile number by entering it and the text-message code. A single click
 * handler serves both the send-code and confirm buttons, checks the trimmed input, then calls the
 * presenter. The success callbacks come back as onSendCode, which only shows a toast, and
 * onBindMobile, which shows a toast, sets RESULT_OK and closes the screen.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;

/**
 * Binds a mobile number with the code sent to it; returns RESULT_OK once bound.
 */
public class BoundPhoneAct extends BaseMvpActivity<BoundPhonePresenter, BoundPhoneModel>
        implements BoundPhoneContract.IView, View.OnClickListener {
    /**
     * Set in initView; onClick reads both fields, so it depends on initView having run.
     */
    private EditText etMobile;
    private EditText etCode;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bound_phone;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.bound_phone_title);
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_send_code).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * Both buttons land here. An empty mobile blocks either button. The send button needs only the
     * mobile. Any other click (confirm) also needs a non-empty code before binding.
     */
    @Override
    public void onClick(View v) {
        if (mPresenter == null) {
            return;
        }
        // Input is trimmed, so a field holding only spaces counts as empty.
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.login_hint_mobile);
        } else if (v.getId() == R.id.tv_send_code) {
            mPresenter.requestSendCode(mobile);
        } else if (TextUtils.isEmpty(code)) {
            showToast(R.string.login_hint_code);
        } else {
            mPresenter.requestBindMobile(mobile, code);
        }
    }

    @Override
    public void onSendCode() {
        showToast(R.string.bound_phone_code_sent);
    }

    @Override
    public void onBindMobile() {
        showToast(R.string.withdraw_bind_success);
        // RESULT_OK tells the launching activity, through onActivityResult, that the number is now
        // bound.
        setResult(RESULT_OK);
        finish();
    }
}
