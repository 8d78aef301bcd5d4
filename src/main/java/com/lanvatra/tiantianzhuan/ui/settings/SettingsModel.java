/*
 * Returns the logout request from the shared Retrofit service. Nothing is sent until the presenter
 * subscribes through RetrofitManager.request.
 */
package com.lanvatra.tiantianzhuan.ui.settings;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class SettingsModel implements SettingsContract.IModel {
    @Override
    public Observable<BaseResponse> requestLogout() {
        return RetrofitManager.getInstance().createService(ApiService.class).logout();
    }
}
