/*
 * Sends the send-code request through the model. When the server reports success, it hands the
 * number back to the view so the view can move on. Failures have no callback here.
 */
package com.lanvatra.tiantianzhuan.ui.phonelogin;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class PhoneLoginPresenter extends PhoneLoginContract.AbstractPresenter {
    @Override
    public void requestSendCode(String mobile) {
        // Nothing is sent until the presenter has both its model and its view attached.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestSendCode(mobile),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view receives the mobile number that was passed in, not a value read
                        // from the response.
                        mView.onSendCode(mobile);
                    }
                }
        ));
    }
}
