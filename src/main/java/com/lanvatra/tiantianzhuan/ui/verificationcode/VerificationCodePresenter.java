/*
 * Drives the code screen. Each request asks the model for an Observable and runs it through
 * RetrofitManager.request with a BaseObserver. The resulting subscription is handed to mRxManager,
 * and on success the observer calls back into the view. Resending reuses the model's inherited
 * send-code call. Login posts the mobile, the code and, when one is given, the invite code.
 */
package com.lanvatra.tiantianzhuan.ui.verificationcode;

import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;
import com.lanvatra.tiantianzhuan.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class VerificationCodePresenter extends VerificationCodeContract.AbstractPresenter {
    @Override
    public void requestResendCode(String mobile) {
        // Before a model and view are attached, the request is dropped silently and no view
        // callback follows.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestSendCode(mobile),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.onResendCode();
                    }
                }
        ));
    }

    @Override
    public void requestPhoneLogin(String mobile, String code, String inviteCode) {
        if (mModel == null || mView == null) {
            return;
        }
        // The map keys are the request's field names and must match what phoneLogin expects.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("msgCode", code);
        // An empty inviteCode leaves the invite_code key out entirely. For example, an empty
        // string yields a map with only mobile and msgCode.
        if (StringUtils.notEmpty(inviteCode)) {
            params.put("invite_code", inviteCode);
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestPhoneLogin(params),
                new BaseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        // The view hears only of success and receives the response's LoginBean as
                        // returned.
                        mView.onPhoneLogin(response.getData());
                    }
                }
        ));
    }
}
