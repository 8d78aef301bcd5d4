/*
 * Maps each contract request onto an ApiService call, creating the service through the
 * RetrofitManager singleton on every call. Each method only builds and returns the Observable;
 * nothing is sent until the presenter subscribes through RetrofitManager.request.
 */
package com.lanvatra.tiantianzhuan.ui.mine.taskcenter;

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
        return RetrofitManager.getInstance().createService(ApiService.class).bindInviteCode(inviteCode);
    }

    @Override
    public Observable<BaseResponse> requestJackerooReward(String taskId) {
        return RetrofitManager.getInstance().createService(ApiService.class).getJackerooReward(taskId);
    }

    @Override
    public Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl() {
        return RetrofitManager.getInstance().createService(ApiService.class).faceToFaceInvite();
    }

    @Override
    public Observable<BaseResponse<ActivityDetailBean>> requestActivityDetail(String activityId) {
        // The activity id is passed through unchanged; the activity supplies it as a string
        // constant.
        return RetrofitManager.getInstance().createService(ApiService.class).activityDetail(activityId);
    }
}
