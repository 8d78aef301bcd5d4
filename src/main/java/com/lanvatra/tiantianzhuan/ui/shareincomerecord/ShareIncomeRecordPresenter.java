/*
 * Loads one page of an article's share income. It hands the view the page number together with the
 * response data, or with null after a failure.
 */
package com.lanvatra.tiantianzhuan.ui.shareincomerecord;

import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class ShareIncomeRecordPresenter extends ShareIncomeRecordContract.AbstractPresenter {
    @Override
    public void requestShareRecordIncome(String articleId, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        // page + "" turns each int into a decimal string. For example, page 2 and size 15 become
        // "2" and "15", which the model's string parameters require.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestShareRecordIncome(articleId, page + "", perPage + ""),
                new BaseObserver<BaseResponse<ShareRecordIncomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareRecordIncomeBean> response) {
                        // getData may itself be null, which the view treats the same way as a
                        // failure.
                        mView.getShareRecordIncome(page, response.getData());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.getShareRecordIncome(page, null);
                    }
                }));
    }
}
