/*
 * Supplies the home screen's three network calls as RxJava Observables, creating ApiService
 * through the RetrofitManager singleton on each call. Nothing here subscribes; the presenter does
 * that through RetrofitManager.request.
 */
package com.lanvatra.tiantianzhuan.ui.home;

import com.lanvatra.tiantianzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.tiantianzhuan.bean.HomeChannelBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class HomeModel implements HomeContract.IModel {
    @Override
    public Observable<BaseResponse<FirstInviteAwardBean>> getFirstInviteAward() {
        return RetrofitManager.getInstance().createService(ApiService.class).firstInviteAward();
    }

    @Override
    public Observable<BaseResponse> receiveFirstInviteAward(int activity_id) {
        return RetrofitManager.getInstance().createService(ApiService.class).receiveFirstInviteAward(activity_id);
    }

    @Override
    public Observable<BaseResponse<HomeChannelBean>> getChannel() {
        // The fixed argument 15 is passed straight to homeChannel.
        return RetrofitManager.getInstance().createService(ApiService.class).homeChannel(15);
    }
}
