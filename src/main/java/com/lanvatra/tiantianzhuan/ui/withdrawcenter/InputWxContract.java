/*
 * Declares the WeChat binding flow. A single account string goes from view to presenter to model,
 * and the view gets a callback with no arguments when it succeeds.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for binding a WeChat account name. Failures get BaseObserver's toast only.
 */
public interface InputWxContract {

    interface IModel extends IBaseModel {
        /**
         * The account is the trimmed text from InputWxAct, never empty when called from there.
         */
        Observable<BaseResponse> requestInputWxNum(String account);
    }

    interface IView extends IBaseView {
        void onInputWxNum();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestInputWxNum(String account);
    }
}
