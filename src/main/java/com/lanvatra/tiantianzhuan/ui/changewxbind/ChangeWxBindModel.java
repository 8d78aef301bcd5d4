/*
 * Builds the send and verify requests on the shared Retrofit service.
 */
package com.lanvatra.tiantianzhuan.ui.changewxbind;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

/**
 * Type 2: a user's code (1 is a team leader's).
 */
public class ChangeWxBindModel implements ChangeWxBindContract.IModel {
    @Override
    public Observable<BaseResponse> requestSendCode(String mobile) {
        // Both calls pass the same type, so a code is verified under the same type it was sent
        // with.
        return RetrofitManager.getInstance().createService(ApiService.class).changeWxBindSend(mobile, 2);
    }

    @Override
    public Observable<BaseResponse> requestVerifyCode(String msgCode) {
        return RetrofitManager.getInstance().createService(ApiService.class).changeWxBindVerify(msgCode, 2);
    }
}
