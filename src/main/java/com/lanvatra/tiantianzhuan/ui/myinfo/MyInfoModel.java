/*
 * Builds the profile request from the API service created by the shared Retrofit manager; the call
 * takes no parameters from the caller.
 */
package com.lanvatra.tiantianzhuan.ui.myinfo;

import com.lanvatra.tiantianzhuan.bean.MyInfoBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MyInfoModel implements MyInfoContract.IModel {
    @Override
    public Observable<BaseResponse<MyInfoBean>> requestMyInfo() {
        // Handed back to the presenter, which subscribes via RetrofitManager.request.
        return RetrofitManager.getInstance().createService(ApiService.class).myInfo();
    }
}
