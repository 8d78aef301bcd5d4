/*
 * Defines the contract between screen, presenter and network layer for invite-code binding. The
 * model returns unsubscribed Observables of BaseResponse, the presenter subscribes to them, and
 * the view receives plain results through the get-prefixed callbacks.
 */
package com.lanvatra.tiantianzhuan.ui.mine.taskcenter;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.ActivityDetailBean;
import com.lanvatra.tiantianzhuan.bean.BindInviteCodeBean;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface InputInviteCodeContract {

    interface IModel extends IBaseModel {

        Observable<BaseResponse<BindInviteCodeBean>> requestBindInviteCode(String inviteCode);

        /**
         * Typed as a raw BaseResponse because the reward call carries no data payload, only a
         * message.
         */
        Observable<BaseResponse> requestJackerooReward(String taskId);

        Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl();

        Observable<BaseResponse<ActivityDetailBean>> requestActivityDetail(String activityId);
    }

    interface IView extends IBaseView {

        void getBindInviteCode(boolean isSuccess, BindInviteCodeBean bean, String msg);

        void getJackerooReward(boolean isSuccess, String msg);

        void getFaceToFaceInviteUrl(boolean isSuccess, String url);

        void getActivityDetail(ActivityDetailBean bean);
    }

    /**
     * Fixes BasePresenter's type parameters to this contract's model and view, so subclasses get
     * mModel and mView with these types.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void requestBindInviteCode(String inviteCode);

        public abstract void requestJackerooReward(String taskId);

        public abstract void requestFaceToFaceInviteUrl();

        public abstract void requestActivityDetail(String activityId);
    }
}
