/*
 * Wires five clickable texts to a single switch in onClick and asks the presenter for the
 * customer-service tip in initData. It listens on the default EventBus for the phone and WeChat
 * login events and finishes on either one. Registration happens in initView and is undone in
 * onDestroy before the base class runs, so the two calls must stay paired.
 */
package com.lanvatra.tiantianzhuan.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.event.WXLoginEvent;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.wx.WxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The way in: WeChat, phone or agency login, the agreements and the customer-service tip.
 * Closes itself once any login succeeds.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginModel> implements LoginContract.IView, View.OnClickListener {

    private TextView mTvCustomerServiceTips;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.login_title);
        mTvCustomerServiceTips = findViewById(R.id.tv_customer_service_tips);
        // One listener serves all five ids. Each id must be present in activity_login, otherwise
        // setOnClickListener is called on a null view.
        for (int id : new int[]{R.id.tv_login_wx, R.id.tv_login_phone, R.id.tv_login_agency, R.id.tv_user_agreement, R.id.tv_privacy_policy}) {
            findViewById(id).setOnClickListener(this);
        }
        // Pairs with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a presenter, no tip is requested and the tip text keeps whatever the layout
        // gives it.
        if (mPresenter != null) {
            mPresenter.requestCustomerServiceTips();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_wx:
                // Only the false result is handled here, with the not-installed toast. The screen
                // closes only when a WXLoginEvent is received.
                if (!WxUtils.getInstance().login()) {
                    showToast(R.string.login_wx_not_installed);
                }
                break;
            case R.id.tv_login_phone:
                // Phone and agency login open their own screens while this one stays underneath.
                // Only a PhoneLoginEvent or a WXLoginEvent finishes it.
                ActivityManagers.startPhoneLogin(this);
                break;
            case R.id.tv_login_agency:
                ActivityManagers.startAgencyLogin(this);
                break;
            case R.id.tv_user_agreement:
                ActivityManagers.startUserAgreement(this);
                break;
            case R.id.tv_privacy_policy:
                ActivityManagers.startPrivacyPolicy(this);
                break;
        }
    }

    /**
     * The presenter calls this only when the reply had data.
     */
    @Override
    public void getCustomerServiceTips(String tips) {
        mTvCustomerServiceTips.setText(tips);
    }

    /**
     * Delivered on the main thread, so finish runs there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        finish();
    }
}
