/*
 * Runs the two code requests and calls the view only when one succeeds, so the screen changes only
 * after the server agrees.
 */
package com.lanvatra.tiantianzhuan.ui.changewxbind;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

/**
 * A refusal reaches the user as BaseObserver's toast of the server's message.
 */
public class ChangeWxBindPresenter extends ChangeWxBindContract.AbstractPresenter {
    @Override
    public void requestSendCode(String mobile) {
        // With no model or view attached, the tap is ignored.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestSendCode(mobile), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.onSendCode();
            }
        }));
    }

    @Override
    public void requestVerifyCode(String msgCode) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestVerifyCode(msgCode), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Success alone is enough; the reply's body is not read.
                mView.onVerifyCode();
            }
        }));
    }
}
