/*
 * Returns the upload history request for one page and page size from the shared Retrofit service.
 * The presenter subscribes to it and unwraps the list from the response.
 */
package com.lanvatra.tiantianzhuan.ui.uploadhistory;

import com.lanvatra.tiantianzhuan.bean.UploadHistoryBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class UploadHistoryModel implements UploadHistoryContract.IModel {
    @Override
    public Observable<BaseResponse<UploadHistoryBean>> getList(int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).uploadHistory(page, perPage);
    }
}
