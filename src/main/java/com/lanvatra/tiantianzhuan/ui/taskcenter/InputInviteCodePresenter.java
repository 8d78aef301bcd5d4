/*
 * Runs the invite-code screen's four requests. Each one checks that both model and view are
 * attached, wraps the model's Observable with RetrofitManager.request and a BaseObserver, and adds
 * the result to mRxManager. The success and error callbacks turn responses into IView calls, so
 * the activity only sees booleans, beans, URLs and messages. Chaining from bind to reward happens
 * in the activity, not here.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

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
        // If either is missing, the call is dropped silently and the view gets no callback, so the
        // button press simply does nothing.
        if (mModel == null || mView == null) {
            return;
        }
        // The handle goes into mRxManager, which holds this presenter's in-flight requests.
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestBindInviteCode(inviteCode),
                new BaseObserver<BaseResponse<BindInviteCodeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BindInviteCodeBean> response) {
                        // data may be null; it is passed on unchanged and the activity checks it.
                        BindInviteCodeBean bean = response.getData();
                        mView.getBindInviteCode(true, bean, response.getMessage());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The error path passes a null bean along with the error message, which
                        // the activity shows as a toast.
                        mView.getBindInviteCode(false, null, error.getMessage());
                    }
                }

        ));
    }

    @Override
    public void requestJackerooReward(String activityId) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestJackerooReward(activityId),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A reward success carries only the server's message, which the activity
                        // does not use when it succeeds.
                        mView.getJackerooReward(true, response.getMessage());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        mView.getJackerooReward(false, error.getMessage());
                    }
                }
        ));
    }

    @Override
    public void requestFaceToFaceInviteUrl() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestFaceToFaceInviteUrl(),
                new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FaceToFaceInviteBean> response) {
                        FaceToFaceInviteBean bean = response.getData();
                        // A missing bean or an empty jumpPath counts as failure, so the view only
                        // gets true together with a non-empty URL.
                        if (bean == null || !StringUtils.notEmpty(bean.getJumpPath())) {
                            mView.getFaceToFaceInviteUrl(false, null);
                        } else {
                            mView.getFaceToFaceInviteUrl(true, bean.getJumpPath());
                        }
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // This error handler calls super.onError before reporting failure, so the
                        // base observer's own error handling also runs.
                        super.onError(error);
                        mView.getFaceToFaceInviteUrl(false, null);
                    }
                }
        ));
    }

    @Override
    public void requestActivityDetail(String code) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.requestActivityDetail(code),
                new BaseObserver<BaseResponse<ActivityDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ActivityDetailBean> baseResponse) {
                        ActivityDetailBean bean = baseResponse.getData();
                        // Failure is left to BaseObserver's default handling and the view is never
                        // told of it; a response with null data is dropped the same way.
                        if (bean == null) {
                            return;
                        }
                        mView.getActivityDetail(bean);
                    }
                }
        ));
    }
}
