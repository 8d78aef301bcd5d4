/*
 * Defines one request and its answer. The model fetches the customer-service bean, the presenter
 * unwraps it, and the view receives only the tip text, not the bean.
 */
package com.lanvatra.tiantianzhuan.ui.login;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.LoginCustomerServiceBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for the login screen: the customer-service tip it shows.
 */
public interface LoginContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<LoginCustomerServiceBean>> requestCustomerServiceTips();
    }

    interface IView extends IBaseView {
        /**
         * Named like a getter, but it is the callback that hands the tip text to the view.
         */
        void getCustomerServiceTips(String tips);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestCustomerServiceTips();
    }
}
