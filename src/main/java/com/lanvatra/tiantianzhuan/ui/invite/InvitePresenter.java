/*
 * Runs the invite screen's two requests and turns each reply into a view callback. Each request is
 * tracked by mRxManager and skipped entirely when the model or the view is missing. The two differ
 * on empty data: the images call reports success with a null list, while the invite-link call
 * reports failure when the reply carries no bean.
 */
package com.lanvatra.tiantianzhuan.ui.invite;

import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.InviteImagesBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class InvitePresenter extends InviteContract.AbstractPresenter {
    @Override
    public void getImages() {
        // Without both a model and a view, no request is sent and no callback follows.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getImages(),
                new BaseObserver<BaseResponse<InviteImagesBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<InviteImagesBean> response) {
                        InviteImagesBean bean = response.getData();
                        // Success with no data gives (true, null), so the view has to handle a
                        // null list.
                        mView.onGetImages(true, bean == null ? null : bean.getList());
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        // The base error handling runs first, then the view hears of the failure.
                        super.onError(bean);
                        mView.onGetImages(false, null);
                    }
                }));
    }

    @Override
    public void getInviteUrl() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getInviteUrl(),
                new BaseObserver<BaseResponse<InviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<InviteBean> response) {
                        InviteBean bean = response.getData();
                        // The success flag mirrors whether data arrived, so an empty reply gives
                        // (false, null), the same as an error.
                        mView.onGetInviteUrl(bean != null, bean);
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetInviteUrl(false, null);
                    }
                }));
    }
}
