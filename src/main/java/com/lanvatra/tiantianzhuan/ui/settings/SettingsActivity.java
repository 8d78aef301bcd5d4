package com.lanvatra.tiantianzhuan.ui.settings;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.event.LogoutEvent;
import com.lanvatra.tiantianzhuan.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings: logout. Once the server has ended the login, it is cleared here and LogoutEvent
 * returns the other screens to the logged-out state.
 */
public class SettingsActivity extends BaseMvpActivity<SettingsPresenter, SettingsModel> implements SettingsContract.IView {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_settings;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.settings_title);
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.requestLogout();
            }
        });
    }

    @Override
    public void onLogout() {
        LoginUtils.clearLogin();
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }
}
