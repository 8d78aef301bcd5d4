/*
 * Requests one withdrawal's details through the model and passes the data to the view only when
 * the call succeeds and returns data.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawdetail;

import com.lanvatra.tiantianzhuan.bean.WithdrawDetailBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class WithdrawDetailPresenter extends WithdrawDetailContract.AbstractPresenter {
    @Override
    public void requestWithdrawDetail(int id) {
        // Nothing is requested unless both a model and a view are attached.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestWithdrawDetail(id),
                new BaseObserver<BaseResponse<WithdrawDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WithdrawDetailBean> response) {
                        // A success without data leaves the view's fields at their layout
                        // defaults.
                        if (response.getData() != null) {
                            mView.onGetWithdrawDetail(response.getData());
                        }
                    }
                }));
    }
}
