/*
 * Returns the top list request for a list type, page and page size from the shared Retrofit
 * service. The presenter subscribes to it and unwraps the list.
 */
package com.lanvatra.tiantianzhuan.ui.toppage;

import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

/**
 * 榜单
 */
public class TopPageModel implements TopPageContract.IModel {
    @Override
    public Observable<BaseResponse<HomePageListBean>> getList(int type, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .topList(type, page, perPage);
    }
}
