/*
 * Declares the WeChat login contract. The model turns an auth code into WeChat user info and sends
 * a parameter map to the app's login. The presenter takes the code from the activity, and the view
 * gets onWxLogin with the outcome.
 */
package com.lanvatra.tiantianzhuan.wxapi;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.wx.WxUserInfoService;

import java.util.Map;

import io.reactivex.Observable;

/**
 * MVP contract for WeChat login: the WeChat user of an auth code, then the app's login with it.
 */
public interface WXEntryContract {

    interface IModel extends IBaseModel {
        Observable<WxUserInfoService.UserInfo> requestWxUserInfo(String code);

        Observable<BaseResponse<LoginBean>> requestWxLogin(Map<String, String> params);
    }

    interface IView extends IBaseView {
        /**
         * WXEntryActivity reads the bean only when isSuccess is true.
         */
        void onWxLogin(boolean isSuccess, LoginBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestWxLogin(String code);
    }
}
