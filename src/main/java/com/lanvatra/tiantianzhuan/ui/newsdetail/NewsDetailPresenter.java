/*
 * Asks the server to record a share and reports to the view on both paths, passing the response
 * data on success and null on error, so the view can close its loading dialog either way.
 */
package com.lanvatra.tiantianzhuan.ui.newsdetail;

import com.lanvatra.tiantianzhuan.bean.HomePageShareBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class NewsDetailPresenter extends NewsDetailContract.AbstractPresenter {
    @Override
    public void share(int articleId, int type) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.share(articleId, type), new BaseObserver<BaseResponse<HomePageShareBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomePageShareBean> response) {
                // Data is forwarded even when null; the view treats a null bean like a failure.
                mView.onShare(response.getData());
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onShare(null);
            }
        }));
    }
}
