/*
 * Declares the three roles of the invite-code screen. The model returns Observables of server
 * responses, the view receives results as callbacks, and the presenter, built on BasePresenter
 * with IModel and IView, turns view requests into model calls and forwards the outcomes. The
 * activity implements IView, InputInviteCodeModel implements IModel and InputInviteCodePresenter
 * extends AbstractPresenter.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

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
         * A raw BaseResponse with no data type; the presenter uses only its message.
         */
        Observable<BaseResponse> requestJackerooReward(String activityId);

        Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl();
        Observable<BaseResponse<ActivityDetailBean>> requestActivityDetail(String code);
    }

    interface IView extends IBaseView {
        /**
         * bean is null on failure and may also be null on success when the response carries no
         * data; msg is the server message or the error message.
         */
        void getBindInviteCode(boolean isSuccess, BindInviteCodeBean bean, String msg);
        /**
         * The message is the server's on success, the error's on failure.
         */
        void getJackerooReward(boolean isSuccess, String message);
        /**
         * url is null whenever the flag is false.
         */
        void getFaceToFaceInviteUrl(boolean isSucces, String url);
        void getActivityDetail(ActivityDetailBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestBindInviteCode(String inviteCode);
        public abstract void requestJackerooReward(String activityId);

        public abstract void requestFaceToFaceInviteUrl();
        public abstract void requestActivityDetail(String code);
    }
}
