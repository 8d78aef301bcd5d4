/*
 * Supplies the two wallet requests by taking ApiService from RetrofitManager and returning its
 * Observable. Nothing is subscribed here; the presenter runs each request by subscribing.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mypurse;

import com.lanvatra.tiantianzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.tiantianzhuan.bean.PurseMarqueeBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MyPurseModel implements MyPurseContract.IModel {

    @Override
    public Observable<BaseResponse<PurseAccumulateIncomeBean>> requestAccumulateIncome() {
        return RetrofitManager.getInstance().createService(ApiService.class).purseAccumulateIncome();
    }

    @Override
    public Observable<BaseResponse<PurseMarqueeBean>> requestMarquee() {
        return RetrofitManager.getInstance().createService(ApiService.class).purseMarquee();
    }
}
