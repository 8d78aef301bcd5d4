/*
 * Presenter that runs the three task-center requests and turns their results into view callbacks.
 * Each method first returns silently when the model or view is missing. It then subscribes to the
 * model observable through RetrofitManager.request with a BaseObserver, and adds the subscription
 * to mRxManager. Success and error both call the matching view method with a flag, and the view
 * uses it to stop refreshes or hide dialogs.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.bean.TaskCenterBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;
import com.lanvatra.tiantianzhuan.util.StringUtils;

public class TaskCenterPresenter extends TaskCenterContract.AbstractPresenter {
    @Override
    public void requestJackerooReward(String id) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestJackerooReward(id),
                new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // On success and on error the server message is passed on, and the view
                        // shows it as a toast only on failure.
                        mView.getJackerooReward(true, response.getMessage());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        mView.getJackerooReward(false, error.getMessage());
                    }
                }));
    }

    @Override
    public void requestTaskCenter() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestTaskCenter(),
                new BaseObserver<BaseResponse<TaskCenterBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<TaskCenterBean> response) {
                        TaskCenterBean bean = response.getData();
                        // Missing data becomes a null list, which the activity treats like an
                        // empty result.
                        mView.getTaskCenter(true, bean == null ? null : bean.getList());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // Runs BaseObserver's default error handling first, then reports failure
                        // so the view still stops its refresh spinner.
                        super.onError(error);
                        mView.getTaskCenter(false, null);
                    }
                }));
    }

    @Override
    public void getFaceToFaceInviteUrl() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getFaceToFaceInviteUrl(),
                new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FaceToFaceInviteBean> response) {
                        FaceToFaceInviteBean data = response.getData();
                        // A missing body or empty jump path is reported as failure with a null
                        // URL, so the view only opens a non-empty link.
                        if (data == null || !StringUtils.notEmpty(data.getJumpPath())) {
                            mView.onGetFaceToFaceInviteUrl(false, null);
                            return;
                        }
                        mView.onGetFaceToFaceInviteUrl(true, data.getJumpPath());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        // Reporting failure here lets the view hide its loading dialog after a
                        // network error.
                        mView.onGetFaceToFaceInviteUrl(false, null);
                    }
                }));
    }
}
