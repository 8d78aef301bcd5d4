/*
 * Reads the phone number from the launching intent and routes two actions through one click
 * handler: resend the code, or log in with the typed code and invite code. Login needs a non-empty
 * code. The invite code is sent trimmed, even when it is empty. A successful login returns a
 * LoginBean whose token is saved before the event is posted and the screen closes.
 */
package com.lanvatra.tiantianzhuan.ui.verificationcode;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone login, second step: the code sent to "phone_number" and an optional invite code. A
 * successful login is saved and announced with PhoneLoginEvent, which closes the login screens.
 */
public class VerificationCodeActivity extends BaseMvpActivity<VerificationCodePresenter, VerificationCodeModel> implements VerificationCodeContract.IView, View.OnClickListener {

    private String mPhoneNumber;
    private EditText mEtCode;
    private EditText mEtInviteCode;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void initView() {
        super.initView();
        mPhoneNumber = getIntent().getStringExtra("phone_number");
        setActionBarTitle(R.id.tv_action_bar_title, R.string.login_phone);
        ((TextView) findViewById(R.id.tv_code_sent)).setText(getString(R.string.login_code_sent, mPhoneNumber));
        mEtCode = findViewById(R.id.et_code);
        mEtInviteCode = findViewById(R.id.et_invite_code);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_resend).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mPresenter == null) {
            return;
        }
        // Resend is checked first, so it works even with an empty code field. Every other click is
        // treated as a login attempt.
        if (v.getId() == R.id.tv_resend) {
            mPresenter.requestResendCode(mPhoneNumber);
        } else if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
            showToast(R.string.login_hint_code);
        } else {
            mPresenter.requestPhoneLogin(mPhoneNumber, mEtCode.getText().toString().trim(), mEtInviteCode.getText().toString().trim());
        }
    }

    @Override
    public void onResendCode() {
        // Reuses the code-sent message with the same number as confirmation.
        showToast(getString(R.string.login_code_sent, mPhoneNumber));
    }

    @Override
    public void onPhoneLogin(LoginBean bean) {
        // The token is saved before PhoneLoginEvent is posted, so screens reacting to the event
        // find the login already stored.
        LoginUtils.saveLogin(bean.getToken(), false);
        EventBus.getDefault().post(new PhoneLoginEvent());
        finish();
    }
}
