/*
 * Declares the send-code step: the presenter takes the number, the model returns an observable of
 * a BaseResponse with no payload type, and the view is told which number the code went to.
 */
package com.lanvatra.tiantianzhuan.ui.phonelogin;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for the phone login screen: a code sent to the number.
 */
public interface PhoneLoginContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse> requestSendCode(String mobile);
    }

    interface IView extends IBaseView {
        void onSendCode(String mobile);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestSendCode(String mobile);
    }
}
