/*
 * Declares the withdraw centre's four server interactions: loading the dimension, loading the
 * Alipay notice, binding Alipay and withdrawing. Each model call returns an Observable, and each
 * presenter request ends in one view callback, made only on success.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.BindZfbNoticeBean;
import com.lanvatra.tiantianzhuan.bean.MyWithdrawalDimensionBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * MVP contract for the withdraw centre. Failures get BaseObserver's toast only.
 */
public interface WithdrawCenterContract {

    interface IModel extends IBaseModel {
        /**
         * The dimension carries the balance, the offered amounts and both bound accounts.
         */
        Observable<BaseResponse<MyWithdrawalDimensionBean>> requestDimension();

        Observable<BaseResponse<BindZfbNoticeBean>> requestZfbNotice();

        /**
         * Takes the real name and Alipay account, in that order, as typed on the screen.
         */
        Observable<BaseResponse> requestBindAlipay(String realName, String aliAccount);

        /**
         * priceId is the chosen amount's id, and type is the channel code passed down from the
         * presenter.
         */
        Observable<BaseResponse> requestWithdraw(int priceId, String type);
    }

    interface IView extends IBaseView {
        void onGetDimension(MyWithdrawalDimensionBean bean);

        /**
         * Receives only the notice's text, which the presenter takes out of the bean.
         */
        void onGetZfbNotice(String notice);

        void onBindAlipay();

        /**
         * @param price the amount withdrawn
         */
        void onWithdraw(String price);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        /**
         * Also called again after each successful binding, to refresh the accounts.
         */
        public abstract void requestDimension();

        public abstract void requestZfbNotice();

        public abstract void requestBindAlipay(String realName, String aliAccount);

        /**
         * @param type "1" Alipay, "2" WeChat
         */
        public abstract void requestWithdraw(MyWithdrawalDimensionBean.ListBean amount, String type);
    }
}
