/*
 * Builds the three friend-detail requests on the shared Retrofit service. Each method passes its
 * arguments through unchanged; only the record request adds a fixed type.
 */
package com.lanvatra.tiantianzhuan.ui.apprenticedetail;

import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class ApprenticeDetailModel implements ApprenticeDetailContract.IModel {

    @Override
    public Observable<BaseResponse<ApprenticeDetailBean>> getApprenticeDetail(String memberId) {
        return RetrofitManager.getInstance().createService(ApiService.class).apprenticeDetail(memberId);
    }

    /**
     * Type 2: a member looks at the contributions of its own friend.
     */
    @Override
    public Observable<BaseResponse<ApprenticeDetailContributionRecordBean>> getContributionRecord(String memberId, int page, int perPage) {
        // The fixed type goes before page and perPage, matching the order of ApiService's
        // parameters.
        return RetrofitManager.getInstance().createService(ApiService.class).apprenticeDetailContributionRecord(memberId, 2, page, perPage);
    }

    @Override
    public Observable<BaseResponse<ApprenticeDetailInviteAwardProgressBean>> getInviteAwardProgress(String memberId) {
        // The screen sends this request only for a friend whose level is "101".
        return RetrofitManager.getInstance().createService(ApiService.class).apprenticeDetailInviteAwardProgress(memberId);
    }
}
