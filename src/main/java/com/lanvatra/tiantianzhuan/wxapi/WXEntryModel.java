/*
 * Provides the two remote steps of this login as Observables. WxUserInfoService.getUserInfo turns
 * the code into a user-info record, and wxLogin posts a parameter map through the Retrofit
 * ApiService. Neither method subscribes, so the caller decides when and on which thread they run.
 */
package com.lanvatra.tiantianzhuan.wxapi;

import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;
import com.lanvatra.tiantianzhuan.wx.WxUserInfoService;

import java.util.Map;

import io.reactivex.Observable;

public class WXEntryModel implements WXEntryContract.IModel {
    @Override
    public Observable<WxUserInfoService.UserInfo> requestWxUserInfo(String code) {
        return WxUserInfoService.getUserInfo(code);
    }

    @Override
    public Observable<BaseResponse<LoginBean>> requestWxLogin(Map<String, String> params) {
        return RetrofitManager.getInstance().createService(ApiService.class).wxLogin(params);
    }
}
