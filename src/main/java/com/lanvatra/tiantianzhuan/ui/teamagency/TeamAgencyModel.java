/*
 * Network layer for the team screen: each method builds ApiService from the shared RetrofitManager
 * and returns that call's Observable, leaving subscription, threading and unwrapping BaseResponse
 * to the presenter.
 */
package com.lanvatra.tiantianzhuan.ui.teamagency;

import com.lanvatra.tiantianzhuan.bean.AnnouncementBean;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyListBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class TeamAgencyModel implements TeamAgencyContract.IModel {

    @Override
    public Observable<BaseResponse<AnnouncementBean>> getAnnouncement() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .announcement(15);
    }

    @Override
    public Observable<BaseResponse<TeamAgencyStatisticsBean>> getStatistics() {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .teamAgencyStatistics();
    }

    @Override
    public Observable<BaseResponse<TeamAgencyListBean>> getContribution(int page, int page_size, int orderType) {
        return RetrofitManager.getInstance()
                .createService(ApiService.class)
                .teamAgencyContribution(page, page_size, orderType);
    }

    @Override
    public Observable<BaseResponse<InviteBean>> invite() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .invite();
    }

}
