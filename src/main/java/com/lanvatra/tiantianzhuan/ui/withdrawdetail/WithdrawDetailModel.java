/*
 * Maps the detail request onto ApiService.withdrawDetail, fetching the service from
 * RetrofitManager on each call.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawdetail;

import com.lanvatra.tiantianzhuan.bean.WithdrawDetailBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class WithdrawDetailModel implements WithdrawDetailContract.IModel {
    @Override
    public Observable<BaseResponse<WithdrawDetailBean>> requestWithdrawDetail(int id) {
        // The id is passed through unchanged, including 0.
        return RetrofitManager.getInstance().createService(ApiService.class).withdrawDetail(id);
    }
}
