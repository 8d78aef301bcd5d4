/*
 * Builds the ApiService from RetrofitManager on each call and returns its Observable for the
 * presenter to subscribe to. refreshList sends only the channel; loadMoreList also sends the page
 * and the page size.
 */
package com.lanvatra.tiantianzhuan.ui.homepage;

import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class HomePageModel implements HomePageContract.IModel {
    @Override
    public Observable<BaseResponse<HomePageListBean>> refreshList(int channelId) {
        return RetrofitManager.getInstance().createService(ApiService.class).homePageRefreshList(channelId);
    }

    @Override
    public Observable<BaseResponse<HomePageListBean>> loadMoreList(int channelId, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).homePageLoadMoreList(channelId, page, perPage);
    }
}
