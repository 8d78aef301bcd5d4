/*
 * Sends the model's income-record request through RetrofitManager, registers the subscription in
 * mRxManager, and reports the result to the view, echoing the requested page number along with a
 * success flag.
 */
package com.lanvatra.tiantianzhuan.ui.incomerecordpage;

import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class IncomeRecordPagePresenter extends IncomeRecordPageContract.AbstractPresenter {

    @Override
    public void getIncomeRecord(int page, int pageSize, int type) {
        // Without both a model and a view there is nothing to request or report, so the call is
        // dropped and the view gets no callback.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getIncomeRecord(page, pageSize, type), new BaseObserver<BaseResponse<IncomeRecordBean>>() {
            @Override
            public void onSuccess(BaseResponse<IncomeRecordBean> result) {
                IncomeRecordBean bean = result.getData();
                if (bean != null){
                    mView.onGetIncome(bean);
                    mView.onGetIncomeRecord(page, true, bean.getList());
                }else {
                    mView.onGetIncomeRecord(page, true, null);
                }
            }

            @Override
            public void onError(NetErrorBean bean) {
                super.onError(bean);
                // After the base observer's own error handling, the view is told this page failed,
                // with a null list.
                mView.onGetIncomeRecord(page, false, null);
            }
        }));
    }
}
