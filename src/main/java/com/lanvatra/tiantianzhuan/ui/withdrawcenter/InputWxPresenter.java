/*
 * Sends the WeChat account through the model and tells the view only when the call succeeds.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class InputWxPresenter extends InputWxContract.AbstractPresenter {
    @Override
    public void requestInputWxNum(String account) {
        // Requests made before a model and view are attached are dropped without any callback.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestInputWxNum(account),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response body is ignored; success alone closes the input screen.
                        mView.onInputWxNum();
                    }
                }));
    }
}
