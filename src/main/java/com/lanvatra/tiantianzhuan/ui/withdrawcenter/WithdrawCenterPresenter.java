/*
 * Runs the withdraw centre's requests. Each gets its Observable from the model, goes through
 * RetrofitManager.request, and has its subscription added to mRxManager. Loads that return no data
 * are ignored. Withdrawing keeps the chosen amount so that its price can be reported once the
 * request succeeds.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.bean.BindZfbNoticeBean;
import com.lanvatra.tiantianzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class WithdrawCenterPresenter extends WithdrawCenterContract.AbstractPresenter {
    @Override
    public void requestDimension() {
        // Requests made before a model and view are attached are dropped, and no callback follows.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestDimension(),
                new BaseObserver<BaseResponse<MyWithdrawalDimensionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyWithdrawalDimensionBean> response) {
                        // A successful response without data leaves the screen as it was rather
                        // than passing null on.
                        if (response.getData() != null) {
                            mView.onGetDimension(response.getData());
                        }
                    }
                }));
    }

    @Override
    public void requestZfbNotice() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestZfbNotice(),
                new BaseObserver<BaseResponse<BindZfbNoticeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BindZfbNoticeBean> response) {
                        if (response.getData() != null) {
                            // Only the content string is passed, so the view does not depend on
                            // BindZfbNoticeBean.
                            mView.onGetZfbNotice(response.getData().getContent());
                        }
                    }
                }));
    }

    @Override
    public void requestBindAlipay(String realName, String aliAccount) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestBindAlipay(realName, aliAccount),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response body is ignored; the view reloads the dimension itself.
                        mView.onBindAlipay();
                    }
                }));
    }

    @Override
    public void requestWithdraw(MyWithdrawalDimensionBean.ListBean amount, String type) {
        if (mModel == null || mView == null) {
            return;
        }
        // The server receives only the amount's id; the ListBean is captured here for the success
        // callback.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestWithdraw(amount.getId(), type),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The reported price comes from the captured ListBean, not from the
                        // response.
                        mView.onWithdraw(amount.getPrice());
                    }
                }));
    }
}
