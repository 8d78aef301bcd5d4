package com.lanvatra.tiantianzhuan.ui.homepage;

import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

import io.reactivex.Observable;

public class HomePagePresenter extends HomePageContract.AbstractPresenter {

    @Override
    public void refreshList(int channelId) {
        if (mModel == null || mView == null) {
            return;
        }
        getList(mModel.refreshList(channelId), false);
    }

    @Override
    public void loadMoreList(int channelId, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        getList(mModel.loadMoreList(channelId, page, perPage), true);
    }

    /**
     * The view is told on both outcomes, so it can end the refresh or the load more.
     */
    private void getList(Observable<BaseResponse<HomePageListBean>> request, boolean isLoadMore) {
        mRxManager.add(RetrofitManager.getInstance().request(request, new BaseObserver<BaseResponse<HomePageListBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomePageListBean> response) {
                HomePageListBean bean = response.getData();
                mView.onGetList(isLoadMore, true, bean == null ? null : bean.getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onGetList(isLoadMore, false, null);
            }
        }));
    }
}
