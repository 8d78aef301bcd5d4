/*
 * Data source for the task center. Each method gets ApiService from the RetrofitManager singleton
 * and returns the endpoint's observable without subscribing; TaskCenterPresenter subscribes
 * through RetrofitManager.request.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.TaskCenterBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class TaskCenterModel implements TaskCenterContract.IModel {
    @Override
    public Observable<BaseResponse> requestJackerooReward(String id) {
        return RetrofitManager.getInstance().createService(ApiService.class).getJackerooReward(id);
    }

    @Override
    public Observable<BaseResponse<TaskCenterBean>> requestTaskCenter() {
        return RetrofitManager.getInstance().createService(ApiService.class).taskCenter();
    }

    @Override
    public Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl() {
        return RetrofitManager.getInstance().createService(ApiService.class).faceToFaceInvite();
    }
}
