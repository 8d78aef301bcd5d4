/*
 * Builds the article search request from the shared Retrofit service. The keyword, the page
 * (starting at 1 from the activity) and the page size pass straight through. The presenter
 * subscribes to it.
 */
package com.lanvatra.tiantianzhuan.ui.search;

import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class SearchModel implements SearchContract.IModel {
    @Override
    public Observable<BaseResponse<HomePageListBean>> search(String keyword, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).articleSearch(keyword, page, perPage);
    }
}
