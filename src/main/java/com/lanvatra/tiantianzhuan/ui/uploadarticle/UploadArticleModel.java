/*
 * Returns the upload request for a link from the shared Retrofit service. The URL is passed as
 * given, already trimmed and checked as non-empty by the activity.
 */
package com.lanvatra.tiantianzhuan.ui.uploadarticle;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class UploadArticleModel implements UploadArticleContract.IModel {
    @Override
    public Observable<BaseResponse> uploadArticle(String url) {
        return RetrofitManager.getInstance().createService(ApiService.class).uploadArticle(url);
    }
}
