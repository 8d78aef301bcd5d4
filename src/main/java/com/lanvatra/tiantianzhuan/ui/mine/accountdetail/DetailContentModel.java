/*
 * Supplies the network call for one page of account details: each call builds ApiService through
 * RetrofitManager and returns its observable, which DetailContentPresenter subscribes to.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class DetailContentModel implements DetailContentContract.IModel {
    @Override
    public Observable<BaseResponse<AccountDetailsBean>> requestAccountDetails(String tabId, String page, String pageSize) {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .accountDetails(tabId, page, pageSize);
    }
}
