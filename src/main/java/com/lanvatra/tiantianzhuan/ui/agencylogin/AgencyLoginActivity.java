/*
 * Checks that the mobile and password fields are filled and, if they are, asks the presenter to
 * log in as an agency. A successful reply saves the token with the agency flag set, announces the
 * login on the EventBus and closes the screen.
 */
package com.lanvatra.tiantianzhuan.ui.agencylogin;

import android.text.TextUtils;
import android.widget.EditText;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Agency login with mobile and password. No agency event exists: the login is announced with
 * PhoneLoginEvent, whose subscribers read LoginUtils.isAgency().
 */
public class AgencyLoginActivity extends BaseMvpActivity<AgencyLoginPresenter, AgencyLoginModel> implements AgencyLoginContract.IView {

    private EditText mEtMobile;
    private EditText mEtPassword;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agency_login;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.login_agency);
        mEtMobile = findViewById(R.id.et_mobile);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            // The mobile is trimmed but the password is not, so spaces in a password are sent as
            // typed.
            String mobile = mEtMobile.getText().toString().trim();
            String password = mEtPassword.getText().toString();
            // The mobile is checked before the password, so with both fields empty only the mobile
            // hint shows.
            if (TextUtils.isEmpty(mobile)) {
                showToast(R.string.login_hint_mobile);
            } else if (TextUtils.isEmpty(password)) {
                showToast(R.string.login_hint_password);
            } else if (mPresenter != null) {
                mPresenter.requestAgencyLogin(mobile, password);
            }
        });
    }

    @Override
    public void onAgencyLogin(LoginBean bean) {
        // true marks the saved login as an agency one. It is stored before the event is posted, so
        // subscribers that read LoginUtils.isAgency() see it.
        LoginUtils.saveLogin(bean.getToken(), true);
        EventBus.getDefault().post(new PhoneLoginEvent());
        finish();
    }
}
