/*
 * Links the settings screen's logout. The presenter asks the model for a logout observable, and on
 * success calls onLogout on the view, which clears the local login and announces it.
 */
package com.lanvatra.tiantianzhuan.ui.settings;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for the settings screen: logout.
 */
public interface SettingsContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse> requestLogout();
    }

    interface IView extends IBaseView {
        void onLogout();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestLogout();
    }
}
