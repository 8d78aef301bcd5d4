/*
 * Maps the two binding steps onto ApiService calls, fetching the service from RetrofitManager each
 * time; the send-code call adds the member sender type.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class BoundPhoneModel implements BoundPhoneContract.IModel {
    /** The sender type "用户" (a member) of bus/send-bind. */
    private static final int TYPE_MEMBER = 2;

    @Override
    public Observable<BaseResponse> requestSendCode(String mobile) {
        // The mobile is sent together with TYPE_MEMBER, whatever screen asked for the code.
        return RetrofitManager.getInstance().createService(ApiService.class).sendVerificationCodeBindMobile(mobile, TYPE_MEMBER);
    }

    @Override
    public Observable<BaseResponse> requestBindMobile(String mobile, String msgCode) {
        // No checks are made here; the activity rejects an empty mobile or code before this is
        // reached.
        return RetrofitManager.getInstance().createService(ApiService.class).bindMobile(mobile, msgCode);
    }
}
