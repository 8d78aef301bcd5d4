/*
 * Declares the three sides of mobile binding. The model returns one Observable per server call.
 * The presenter takes the typed mobile and code. The view hears only of success, through callbacks
 * that take no arguments.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for binding a mobile number with a text-message code. Failures get
 * BaseObserver's toast only.
 */
public interface BoundPhoneContract {

    interface IModel extends IBaseModel {
        /**
         * Asks the server to text a code to the mobile; the response carries no data the view
         * uses.
         */
        Observable<BaseResponse> requestSendCode(String mobile);

        /**
         * msgCode is the code the user received; only success matters to the caller.
         */
        Observable<BaseResponse> requestBindMobile(String mobile, String msgCode);
    }

    interface IView extends IBaseView {
        void onSendCode();

        void onBindMobile();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestSendCode(String mobile);

        public abstract void requestBindMobile(String mobile, String msgCode);
    }
}
