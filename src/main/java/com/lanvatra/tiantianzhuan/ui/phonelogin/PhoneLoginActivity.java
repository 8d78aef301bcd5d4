/*
 * Collects a mobile number, asks the presenter to send a code to it and, once the presenter
 * reports the send, opens the code-entry screen with that number. This activity stays behind that
 * screen and listens on the default EventBus, registered in initView and unregistered in
 * onDestroy, so a PhoneLoginEvent posted after the login closes it as well.
 */
package com.lanvatra.tiantianzhuan.ui.phonelogin;

import android.text.TextUtils;
import android.widget.EditText;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone login, first step: the number, to which a code is sent; the code is entered on the next
 * screen. Closes itself once the login succeeds.
 */
public class PhoneLoginActivity extends BaseMvpActivity<PhoneLoginPresenter, PhoneLoginModel> implements PhoneLoginContract.IView {

    private EditText mEtMobile;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.login_phone);
        mEtMobile = findViewById(R.id.et_mobile);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> {
            String mobile = mEtMobile.getText().toString().trim();
            // The number is trimmed first, so input of only spaces counts as empty and no request
            // goes out.
            if (TextUtils.isEmpty(mobile)) {
                showToast(R.string.login_hint_mobile);
            } else if (mPresenter != null) {
                mPresenter.requestSendCode(mobile);
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSendCode(String mobile) {
        ActivityManagers.startVerificationCode(this, mobile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        finish();
    }
}
