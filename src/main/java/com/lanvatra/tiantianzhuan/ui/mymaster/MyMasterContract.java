/*
 * Declares the master-details screen: the model yields an observable of the wrapped
 * MyMasterInfoBean, the presenter starts it with no arguments, and the view receives the unwrapped
 * bean.
 */
package com.lanvatra.tiantianzhuan.ui.mymaster;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.MyMasterInfoBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 我的师傅
 */
public interface MyMasterContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<MyMasterInfoBean>> requestMasterInfo();
    }

    interface IView extends IBaseView {
        void getMasterInfo(MyMasterInfoBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestMasterInfo();
    }
}
