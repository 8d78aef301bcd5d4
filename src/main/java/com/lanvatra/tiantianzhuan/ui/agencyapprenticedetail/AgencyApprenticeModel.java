/*
 * Builds the contribution request on the shared Retrofit service; it is sent only when the
 * presenter subscribes to it through RetrofitManager.request.
 */
package com.lanvatra.tiantianzhuan.ui.agencyapprenticedetail;

import com.lanvatra.tiantianzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class AgencyApprenticeModel implements AgencyApprenticeContract.IModel {

    @Override
    public Observable<BaseResponse<AgencyApprenticeDetailContributionBean>> getContribution(String memberId, int type, int page) {
        // memberId, type and page are passed through unchanged.
        return RetrofitManager.getInstance().createService(ApiService.class).getAgencyApprenticeContribution(memberId, type, page);
    }
}
