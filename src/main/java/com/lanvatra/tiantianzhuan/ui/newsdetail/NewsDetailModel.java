/*
 * Sends the article id and share type (1 for a chat, 2 for moments, as the detail screen defines
 * them) to the API service built by the shared Retrofit manager.
 */
package com.lanvatra.tiantianzhuan.ui.newsdetail;

import com.lanvatra.tiantianzhuan.bean.HomePageShareBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class NewsDetailModel implements NewsDetailContract.IModel {
    @Override
    public Observable<BaseResponse<HomePageShareBean>> share(int articleId, int type) {
        return RetrofitManager.getInstance().createService(ApiService.class).homePageShare(articleId, type);
    }
}
