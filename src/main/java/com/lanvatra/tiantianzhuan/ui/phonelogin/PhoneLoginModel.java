/*
 * Builds the send-code request for the phone login screen. It returns an observable from the
 * shared Retrofit service that asks the server for a verification code of the login type.
 */
package com.lanvatra.tiantianzhuan.ui.phonelogin;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class PhoneLoginModel implements PhoneLoginContract.IModel {
    /** Type 1: a code to log in (register) with. */
    private static final int TYPE_LOGIN = 1;

    @Override
    public Observable<BaseResponse> requestSendCode(String mobile) {
        return RetrofitManager.getInstance().createService(ApiService.class).sendVerificationCode(mobile, TYPE_LOGIN);
    }
}
