/*
 * Returns the share income request for one article from the shared Retrofit service. The presenter
 * has already turned page and page size into strings, and they go through unchanged.
 */
package com.lanvatra.tiantianzhuan.ui.shareincomerecord;

import com.lanvatra.tiantianzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class ShareIncomeRecordModel implements ShareIncomeRecordContract.IModel {
    @Override
    public Observable<BaseResponse<ShareRecordIncomeBean>> requestShareRecordIncome(String articleId, String page, String perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).shareRecordIncome(articleId, page, perPage);
    }
}
