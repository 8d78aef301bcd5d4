/*
 * Subscribes to the model's search and reports each outcome to the view with the page it asked
 * for, so the view can tell a first page from a load more. On success it passes the list, or null
 * when the response carries no data. On failure it passes false and null, after the base
 * observer's own error handling.
 */
package com.lanvatra.tiantianzhuan.ui.search;

import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class SearchPresenter extends SearchContract.AbstractPresenter {
    @Override
    public void search(String keyword, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.search(keyword, page, perPage), new BaseObserver<BaseResponse<HomePageListBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomePageListBean> response) {
                HomePageListBean bean = response.getData();
                mView.onGetList(page, true, bean == null ? null : bean.getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onGetList(page, false, null);
            }
        }));
    }
}
