/*
 * Declares a single request for one withdrawal: an int id goes in, and the view receives the
 * detail bean on success.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawdetail;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.WithdrawDetailBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for one withdrawal's details. Failures get BaseObserver's toast only.
 */
public interface WithdrawDetailContract {

    interface IModel extends IBaseModel {
        /**
         * id is the int passed to the detail screen in its "id" extra.
         */
        Observable<BaseResponse<WithdrawDetailBean>> requestWithdrawDetail(int id);
    }

    interface IView extends IBaseView {
        /**
         * Called only with a non-null bean, as the presenter checks.
         */
        void onGetWithdrawDetail(WithdrawDetailBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestWithdrawDetail(int id);
    }
}
