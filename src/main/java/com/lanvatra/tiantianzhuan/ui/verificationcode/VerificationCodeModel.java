/*
 * Supplies the code screen's server calls. Sending a code is inherited from PhoneLoginModel, and
 * phone login passes the presenter's parameter map on to ApiService.phoneLogin unchanged.
 */
package com.lanvatra.tiantianzhuan.ui.verificationcode;

import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;
import com.lanvatra.tiantianzhuan.ui.phonelogin.PhoneLoginModel;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Extends PhoneLoginModel so that the inherited requestSendCode satisfies the IModel method that
 * the resend path uses.
 */
public class VerificationCodeModel extends PhoneLoginModel implements VerificationCodeContract.IModel {
    @Override
    public Observable<BaseResponse<LoginBean>> requestPhoneLogin(Map<String, String> params) {
        // The service is obtained from RetrofitManager on every call, and the map goes to the
        // server exactly as the presenter built it.
        return RetrofitManager.getInstance().createService(ApiService.class).phoneLogin(params);
    }
}
