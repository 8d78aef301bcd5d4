/*
 * Maps each withdraw centre request onto one ApiService call, fetching the service from
 * RetrofitManager every time, and adds no logic of its own.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.bean.BindZfbNoticeBean;
import com.lanvatra.tiantianzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class WithdrawCenterModel implements WithdrawCenterContract.IModel {
    @Override
    public Observable<BaseResponse<MyWithdrawalDimensionBean>> requestDimension() {
        // Takes no arguments; the data is the current user's.
        return RetrofitManager.getInstance().createService(ApiService.class).myWithdrawalDimension();
    }

    @Override
    public Observable<BaseResponse<BindZfbNoticeBean>> requestZfbNotice() {
        // Returns the bean; the presenter takes out its content.
        return RetrofitManager.getInstance().createService(ApiService.class).bindZfbNotice();
    }

    @Override
    public Observable<BaseResponse> requestBindAlipay(String realName, String aliAccount) {
        // Arguments are passed in the order the contract declares: real name, then account.
        return RetrofitManager.getInstance().createService(ApiService.class).bindAlipay(realName, aliAccount);
    }

    @Override
    public Observable<BaseResponse> requestWithdraw(int priceId, String type) {
        // The presenter has already reduced the amount to its int id.
        return RetrofitManager.getInstance().createService(ApiService.class).myWithdrawal(priceId, type);
    }
}
