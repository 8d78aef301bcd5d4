/*
 * Defines the MVP contract for the wallet screen. The model returns RxJava Observables of wrapped
 * responses, and the presenter subscribes to them. The presenter passes unwrapped payloads to the
 * view's two data callbacks and reports any failure through onRequestFail.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mypurse;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.tiantianzhuan.bean.PurseMarqueeBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface MyPurseContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<PurseAccumulateIncomeBean>> requestAccumulateIncome();

        Observable<BaseResponse<PurseMarqueeBean>> requestMarquee();
    }

    interface IView extends IBaseView {
        void getAccumulateIncome(PurseAccumulateIncomeBean data);

        void getMarquee(PurseMarqueeBean data);

        /**
         * One failure callback serves both the income and the marquee request, so the view cannot
         * tell which one failed.
         */
        void onRequestFail();
    }

    abstract class AbstractPresenter extends BasePresenter<MyPurseContract.IModel, MyPurseContract.IView> {
        public abstract void requestAccumulateIncome();

        public abstract void requestMarquee();
    }
}
