/*
 * Runs the account-details request for both fragments and reports the result through the view's
 * getAccountDetails callback. Success sends true with a list, and an error sends false with null.
 * The subscription is added to mRxManager.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class DetailContentPresenter extends DetailContentContract.AbstractPresenter {

    @Override
    public void requestAccountDetails(String tabId, String page, String pageSize) {
        // With no model or no view there is nothing to call or report to, so no request is made.
        if (null == mModel || null == mView) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestAccountDetails(tabId, page, pageSize), new BaseObserver<BaseResponse<AccountDetailsBean>>() {
            @Override
            public void onSuccess(BaseResponse<AccountDetailsBean> success) {
                AccountDetailsBean data = success.getData();
                // A response without data is passed on as a successful null list, which the
                // fragments treat as an empty page.
                if (data != null) {
                    mView.getAccountDetails(true, data.getList());
                } else {
                    mView.getAccountDetails(true, null);
                }
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.getAccountDetails(false, null);
            }
        }));
    }

}
