/*
 * Forwards both member-detail requests to the ApiService built by RetrofitManager. It passes the
 * member id, period type, page and page size straight through and returns the Observables for the
 * presenter to subscribe to.
 */
package com.lanvatra.tiantianzhuan.ui.memberdetail;

import com.lanvatra.tiantianzhuan.bean.MemberDetailBean;
import com.lanvatra.tiantianzhuan.bean.MemberDetailContributionBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MemberDetailModel implements MemberDetailContract.IModel {

    @Override
    public Observable<BaseResponse<MemberDetailBean>> getMemberDetail(String memberId) {
        return RetrofitManager.getInstance().createService(ApiService.class).memberDetail(memberId);
    }

    @Override
    public Observable<BaseResponse<MemberDetailContributionBean>> getContribution(String memberId, int type, int page, int perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).memberDetailContribution(memberId, type, page, perPage);
    }
}
