/*
 * Runs the master-details request and forwards the bean to the view only when the response has
 * data; this class adds nothing of its own on error.
 */
package com.lanvatra.tiantianzhuan.ui.mymaster;

import com.lanvatra.tiantianzhuan.bean.MyMasterInfoBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class MyMasterPresenter extends MyMasterContract.AbstractPresenter {
    @Override
    public void requestMasterInfo() {
        // With no model or view attached the call is a no-op rather than a crash.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestMasterInfo(), new BaseObserver<BaseResponse<MyMasterInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyMasterInfoBean> response) {
                if (response.getData() != null) {
                    mView.getMasterInfo(response.getData());
                }
            }
        }));
    }
}
