/*
 * Subscribes to each model Observable through RetrofitManager.request, registers the subscription
 * with mRxManager and converts the response into a view callback. Bind and reward results always
 * reach the view with a success flag and the server message, while face-to-face results are
 * reduced to a flag and URL. Activity detail reaches the view only when data is present.
 */
package com.lanvatra.tiantianzhuan.ui.mine.taskcenter;

import com.lanvatra.tiantianzhuan.bean.ActivityDetailBean;
import com.lanvatra.tiantianzhuan.bean.BindInviteCodeBean;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;
import com.lanvatra.tiantianzhuan.util.StringUtils;

public class InputInviteCodePresenter extends InputInviteCodeContract.AbstractPresenter {

    @Override
    public void requestBindInviteCode(String inviteCode) {
        // With no model or view attached, the call is dropped silently and the view never hears
        // back.
        if (mModel == null || mView == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestBindInviteCode(inviteCode), new BaseObserver<BaseResponse<BindInviteCodeBean>>() {
            @Override
            public void onSuccess(BaseResponse<BindInviteCodeBean> bindInviteCodeBeanBaseResponse) {
                BindInviteCodeBean data = bindInviteCodeBeanBaseResponse.getData();
                // Data may be null here; the activity then treats the bind as done but claims no
                // reward.
                mView.getBindInviteCode(true, data, bindInviteCodeBeanBaseResponse.getMessage());
            }

            @Override
            public void onError(NetErrorBean bean) {
                mView.getBindInviteCode(false, null, bean.getMessage());
            }
        }));
    }

    @Override
    public void requestJackerooReward(String taskId) {
        if (mModel == null || mView == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestJackerooReward(taskId), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.getJackerooReward(true, baseResponse.getMessage());
            }

            @Override
            public void onError(NetErrorBean bean) {
                mView.getJackerooReward(false, bean.getMessage());
            }
        }));
    }

    @Override
    public void requestFaceToFaceInviteUrl() {
        if (mModel == null || mView == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestFaceToFaceInviteUrl(), new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {
            @Override
            public void onSuccess(BaseResponse<FaceToFaceInviteBean> baseResponse) {
                FaceToFaceInviteBean data = baseResponse.getData();
                // A null body or empty jump path is reported as a failure, so the view only ever
                // receives a usable URL.
                if (data == null || !StringUtils.notEmpty(data.getJumpPath())) {
                    mView.getFaceToFaceInviteUrl(false, null);
                } else {
                    mView.getFaceToFaceInviteUrl(true, data.getJumpPath());
                }
            }

            @Override
            public void onError(NetErrorBean bean) {
                // Unlike the bind and reward handlers, this one runs BaseObserver's own error
                // handling before reporting failure.
                super.onError(bean);
                mView.getFaceToFaceInviteUrl(false, null);
            }
        }));
    }

    @Override
    public void requestActivityDetail(String activityId) {
        if (mModel == null || mView == null) return;

        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestActivityDetail(activityId), new BaseObserver<BaseResponse<ActivityDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ActivityDetailBean> baseResponse) {
                ActivityDetailBean data = baseResponse.getData();

                // Null data is ignored, and with no onError override network errors get only
                // BaseObserver's default handling, so the description and dialog are never set up.
                if (data != null) {
                    mView.getActivityDetail(data);
                }
            }
        }));
    }
}
