/*
 * Sends the link and answers the view on both outcomes: true on success, and false after the base
 * observer has handled the error. This lets the view close its loading dialog either way.
 */
package com.lanvatra.tiantianzhuan.ui.uploadarticle;

import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class UploadArticlePresenter extends UploadArticleContract.AbstractPresenter {
    @Override
    public void uploadArticle(String url) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.uploadArticle(url), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Any success counts, and the response body is not read.
                mView.onUploadArticle(true);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onUploadArticle(false);
            }
        }));
    }
}
