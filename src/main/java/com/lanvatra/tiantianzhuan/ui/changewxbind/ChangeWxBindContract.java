/*
 * Declares the two steps of releasing the bound account: sending a code to a mobile, then
 * verifying that code. The replies carry no data the view needs, so the view callbacks take no
 * arguments.
 */
package com.lanvatra.tiantianzhuan.ui.changewxbind;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 更换微信绑定: a code to the user's phone proves the change.
 */
public interface ChangeWxBindContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse> requestSendCode(String mobile);

        /**
         * Takes only the code; which account it releases is left to the server.
         */
        Observable<BaseResponse> requestVerifyCode(String msgCode);
    }

    interface IView extends IBaseView {
        void onSendCode();

        void onVerifyCode();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestSendCode(String mobile);

        public abstract void requestVerifyCode(String msgCode);
    }
}
