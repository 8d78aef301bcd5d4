/*
 * Fetches one page of a top list and reports to the view whether it succeeded, with the list or
 * null. Unlike the other paged screens here, this callback carries no page number, so the view has
 * to remember which page it asked for.
 */
package com.lanvatra.tiantianzhuan.ui.toppage;

import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

/**
 * 榜单
 */
public class TopPagePresenter extends TopPageContract.AbstractPresenter {
    @Override
    public void getList(int type, int page, int perPage) {
        // Skipped entirely, with no callback, when the model or the view is missing.
        if (mModel == null || mView == null) {
            return;
        }
        // The view is told on both outcomes: it hides the loading dialog and rolls the page back there.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getList(type, page, perPage),
                new BaseObserver<BaseResponse<HomePageListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomePageListBean> response) {
                        HomePageListBean bean = response.getData();
                        // A success without data still reports true, with a null list.
                        mView.onGetList(true, bean == null ? null : bean.getList());
                    }

                    @Override
                    public void onError(NetErrorBean bean) {
                        super.onError(bean);
                        mView.onGetList(false, null);
                    }
                }));
    }
}
