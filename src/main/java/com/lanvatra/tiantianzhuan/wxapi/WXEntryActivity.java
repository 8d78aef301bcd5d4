/*
 * Receives WeChat's callbacks: initData hands the launching intent to WxUtils, which calls onReq
 * or onResp here. A successful auth response carrying the login state makes the presenter request
 * the app login with its code. onWxLogin then stores the token and posts the event. Every path
 * ends with finish.
 */
package com.lanvatra.tiantianzhuan.wxapi;

import android.os.Bundle;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.event.WXLoginEvent;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat delivers its answers. The answer to WxUtils.login carries an auth code: the app
 * logs in with that WeChat user, saves the login and posts WXLoginEvent. Any other answer just
 * closes the screen.
 */
public class WXEntryActivity extends BaseMvpActivity<WXEntryPresenter, WXEntryModel> implements WXEntryContract.IView, IWXAPIEventHandler {

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_action_bar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.login_wx);
        // False means the intent carries no WeChat answer, so no callback would ever come and the
        // screen closes at once.
        if (!WxUtils.getInstance().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The state check ties the answer to the request made by WxUtils.login. A null presenter
        // falls through to finish.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && WxUtils.STATE_LOGIN.equals(((SendAuth.Resp) resp).state) && mPresenter != null) {
            showLoadingDialog();
            mPresenter.requestWxLogin(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    @Override
    public void onWxLogin(boolean isSuccess, LoginBean bean) {
        if (isSuccess) {
            // Saved with isAgency false, so LoginUtils then reports a member account; the token is
            // stored with the "Bearer " prefix.
            LoginUtils.saveLogin(bean.getToken(), false);
            EventBus.getDefault().post(new WXLoginEvent());
        }
        finish();
    }
}
