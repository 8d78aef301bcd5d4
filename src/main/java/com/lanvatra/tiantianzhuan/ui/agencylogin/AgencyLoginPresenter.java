/*
 * Sends the agency login and passes the reply's data to the view. Only onSuccess is overridden, so
 * a failed login gets BaseObserver's default handling and the screen stays open.
 */
package com.lanvatra.tiantianzhuan.ui.agencylogin;

import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class AgencyLoginPresenter extends AgencyLoginContract.AbstractPresenter {
    @Override
    public void requestAgencyLogin(String mobile, String password) {
        // With no model or view attached, the login tap does nothing.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestAgencyLogin(mobile, password),
                new BaseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        mView.onAgencyLogin(response.getData());
                    }
                }
        ));
    }
}
