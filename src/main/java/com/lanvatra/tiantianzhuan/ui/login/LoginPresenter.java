/*
 * Fetches the customer-service tip and passes only its text to the view. There is no onError
 * override, so a failure is left to BaseObserver's own handling and the view gets no callback.
 */
package com.lanvatra.tiantianzhuan.ui.login;

import com.lanvatra.tiantianzhuan.bean.LoginCustomerServiceBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class LoginPresenter extends LoginContract.AbstractPresenter {
    @Override
    public void requestCustomerServiceTips() {
        // Skips the request when the model or the view is missing.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestCustomerServiceTips(),
                new BaseObserver<BaseResponse<LoginCustomerServiceBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginCustomerServiceBean> response) {
                        // An empty reply also leaves the view untouched, so the tip text stays as
                        // it was.
                        if (response.getData() != null) {
                            mView.getCustomerServiceTips(response.getData().getTips());
                        }
                    }
                }
        ));
    }
}
