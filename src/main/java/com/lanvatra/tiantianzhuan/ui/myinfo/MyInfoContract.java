/*
 * Declares the profile screen's contract: the model returns an observable of the wrapped profile,
 * the presenter starts that request with no arguments, and the view receives the unwrapped
 * MyInfoBean.
 */
package com.lanvatra.tiantianzhuan.ui.myinfo;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.MyInfoBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 我的资料
 */
public interface MyInfoContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<MyInfoBean>> requestMyInfo();
    }

    interface IView extends IBaseView {
        void getMyInfo(MyInfoBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestMyInfo();
    }
}
