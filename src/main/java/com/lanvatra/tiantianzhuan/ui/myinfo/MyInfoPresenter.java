/*
 * Fetches the profile and passes it to the view only when the response carries data, so the view
 * never sees a null bean.
 */
package com.lanvatra.tiantianzhuan.ui.myinfo;

import com.lanvatra.tiantianzhuan.bean.MyInfoBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class MyInfoPresenter extends MyInfoContract.AbstractPresenter {
    @Override
    public void requestMyInfo() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestMyInfo(), new BaseObserver<BaseResponse<MyInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyInfoBean> response) {
                // getMyInfo dereferences the bean at once, which is why a null payload stops here.
                if (response.getData() != null) {
                    mView.getMyInfo(response.getData());
                }
            }
        }));
    }
}
