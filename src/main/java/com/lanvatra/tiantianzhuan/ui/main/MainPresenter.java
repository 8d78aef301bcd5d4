/*
 * Runs the main screen's two network requests and forwards results to the view. Each request
 * passes the model's observable and a BaseObserver to RetrofitManager.request, and the resulting
 * subscription is added to mRxManager. Only successful responses reach the view.
 */
package com.lanvatra.tiantianzhuan.ui.main;

import com.lanvatra.tiantianzhuan.bean.MainDialogBean;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

/**
 * 首页
 *
 */

public class MainPresenter extends MainContract.AbstractPresenter {

    @Override
    public void getDialogData() {
        // Returns without a request if the model or view is not set.
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.getDialogData(), new BaseObserver<BaseResponse<MainDialogBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MainDialogBean> response) {
                        MainDialogBean mainDialogBean = response.getData();
                        // A response with no data is dropped, so no popup shows and
                        // onGetDialogData's show counter does not increase.
                        if (mainDialogBean != null) {
                            mView.onGetDialogData(mainDialogBean);
                        }
                    }
                }));
    }

    @Override
    public void requestMyMsgPrompt() {
        // Unlike getDialogData, this method has no null check on the model or view.
        mRxManager.add(RetrofitManager.getInstance()
                .request(mModel.requestMyMsgPrompt(),
                        new BaseObserver<BaseResponse<MineMessagePromptBean>>() {
                            @Override
                            public void onSuccess(BaseResponse<MineMessagePromptBean> response) {
                                MineMessagePromptBean bean = response.getData();
                                // The data is passed on even when null; the view's getMyMsgPrompt
                                // treats a null bean as having no unread message.
                                mView.getMyMsgPrompt(true,bean);
                            }

                            @Override
                            public void onError(NetErrorBean bean) {
                                // Only the base handling runs, so the view gets no callback when
                                // this request fails.
                                super.onError(bean);
                            }
                        }));
    }
}
