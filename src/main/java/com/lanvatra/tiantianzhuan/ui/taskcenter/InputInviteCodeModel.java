/*
 * Supplies the invite-code screen's network calls, each method mapping one-to-one to an ApiService
 * endpoint obtained from the RetrofitManager singleton. The returned Observables are not
 * subscribed here; the presenter passes them to RetrofitManager.request together with an observer.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

import com.lanvatra.tiantianzhuan.bean.ActivityDetailBean;
import com.lanvatra.tiantianzhuan.bean.BindInviteCodeBean;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class InputInviteCodeModel implements InputInviteCodeContract.IModel {
    @Override
    public Observable<BaseResponse<BindInviteCodeBean>> requestBindInviteCode(String inviteCode) {
        // The service is obtained through createService on every call; this class caches nothing.
        return RetrofitManager.getInstance().createService(ApiService.class).bindInviteCode(inviteCode);
    }

    @Override
    public Observable<BaseResponse> requestJackerooReward(String activityId) {
        return RetrofitManager.getInstance().createService(ApiService.class).getJackerooReward(activityId);
    }

    @Override
    public Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl() {
        return RetrofitManager.getInstance().createService(ApiService.class).faceToFaceInvite();
    }

    @Override
    public Observable<BaseResponse<ActivityDetailBean>> requestActivityDetail(String code) {
        // The code is passed through unchanged, for example "1001" from the activity.
        return RetrofitManager.getInstance().createService(ApiService.class).activityDetail(code);
    }
}
