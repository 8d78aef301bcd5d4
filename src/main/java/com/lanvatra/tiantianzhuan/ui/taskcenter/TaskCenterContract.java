/*
 * MVP contract for the task center. Each presenter method has one model observable behind it and
 * reports back through one view callback, passing a success flag. The reward call returns a plain
 * BaseResponse, because only its message is read.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.TaskCenterBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface TaskCenterContract {
    interface IView extends IBaseView {
        void getTaskCenter(boolean isSuccess, List<TaskCenterBean.ListBean> listBeans);

        void getJackerooReward(boolean isSuccess, String message);

        void onGetFaceToFaceInviteUrl(boolean isSuccess,String url);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse> requestJackerooReward(String id);
        Observable<BaseResponse<TaskCenterBean>> requestTaskCenter();

        Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {


        public abstract void requestJackerooReward(String id);
        public abstract void requestTaskCenter();

        /**
         * 获取面对面邀请链接
         */
        public abstract void getFaceToFaceInviteUrl();
    }

}
