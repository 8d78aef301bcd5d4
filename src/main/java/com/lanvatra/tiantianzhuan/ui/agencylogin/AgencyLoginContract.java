/*
 * Declares the three parts of the agency login: the model returns the login reply, the presenter
 * sends the request, and the view receives the LoginBean whose token it saves.
 */
package com.lanvatra.tiantianzhuan.ui.agencylogin;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for the agency login screen: mobile and password.
 */
public interface AgencyLoginContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<LoginBean>> requestAgencyLogin(String mobile, String password);
    }

    interface IView extends IBaseView {
        /**
         * Reached only from the presenter's onSuccess; failures go no further than BaseObserver.
         */
        void onAgencyLogin(LoginBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestAgencyLogin(String mobile, String password);
    }
}
