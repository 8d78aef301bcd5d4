/*
 * Runs the model's two requests through RetrofitManager and keeps each subscription in mRxManager.
 * A non-null payload is forwarded to the view's matching callback. Errors get the base observer's
 * handling first and are then reported to the view. Both methods return early when model or view
 * is missing.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mypurse;

import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.tiantianzhuan.bean.PurseMarqueeBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class MyPursePresenter extends MyPurseContract.AbstractPresenter {


    @Override
    public void requestAccumulateIncome() {
        // With no model or view attached, nothing is requested and no view callback fires.
        if (mModel == null || mView == null) {
            return;
        }

        // The subscription returned by request is handed to mRxManager rather than kept here.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestAccumulateIncome(), new BaseObserver<BaseResponse<PurseAccumulateIncomeBean>>() {
            @Override
            public void onSuccess(BaseResponse<PurseAccumulateIncomeBean> data) {
                PurseAccumulateIncomeBean pageData = data.getData();
                // A null payload is dropped, so neither getAccumulateIncome nor onRequestFail is
                // called for it.
                if (pageData != null) {
                    mView.getAccumulateIncome(pageData);
                }
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                // The base error handling runs before the view is told, so it takes effect even if
                // onRequestFail does little.
                super.onError(errorBean);
                mView.onRequestFail();
            }
        }));
    }

    @Override
    public void requestMarquee() {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestMarquee(), new BaseObserver<BaseResponse<PurseMarqueeBean>>() {
            @Override
            public void onSuccess(BaseResponse<PurseMarqueeBean> data) {
                PurseMarqueeBean pageData = data.getData();
                // As with income, an empty body produces no view call. An empty list inside a
                // non-null bean still reaches getMarquee, which hides the row.
                if (pageData != null) {
                    mView.getMarquee(pageData);
                }
            }

            @Override
            public void onError(NetErrorBean errorBean) {
                super.onError(errorBean);
                mView.onRequestFail();
            }
        }));
    }
}
