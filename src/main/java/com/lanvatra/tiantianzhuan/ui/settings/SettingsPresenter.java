/*
 * Sends the logout request and calls the view's onLogout only when it succeeds. If the server call
 * fails, the local login is kept.
 */
package com.lanvatra.tiantianzhuan.ui.settings;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class SettingsPresenter extends SettingsContract.AbstractPresenter {
    @Override
    public void requestLogout() {
        // With no model or view attached, the tap does nothing and gets no callback.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestLogout(),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.onLogout();
                    }
                }
        ));
    }
}
