/*
 * Runs the two binding requests. Each one gets its Observable from the model, runs it through
 * RetrofitManager.request, and adds the subscription to mRxManager. Only a successful response
 * reaches the view, as onSendCode or onBindMobile; the response body is ignored.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class BoundPhonePresenter extends BoundPhoneContract.AbstractPresenter {
    @Override
    public void requestSendCode(String mobile) {
        // With no model or view attached, no request is made and no callback follows.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestSendCode(mobile),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only the confirmation is passed on; resending needs another click.
                        mView.onSendCode();
                    }
                }));
    }

    @Override
    public void requestBindMobile(String mobile, String msgCode) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestBindMobile(mobile, msgCode),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view closes itself from here with RESULT_OK.
                        mView.onBindMobile();
                    }
                }));
    }
}
