/*
 * Declares the contract for one contribution-record tab. A single model call fetches one page of
 * one type. The view receives both the reply's header data and the page's rows, with the page
 * number and a success flag.
 */
package com.lanvatra.tiantianzhuan.ui.incomerecordpage;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 贡献记录
 */
public interface IncomeRecordPageContract {
    interface IView extends IBaseView {
        /**
         * The reply's header data; only called with data.
         */
        void onGetIncome(IncomeRecordBean bean);

        void onGetIncomeRecord(int page, boolean isSuccess, List<IncomeRecordBean.ListBean> datas);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getIncomeRecord(int page, int pageSize, int type);
    }

    interface IModel extends IBaseModel {
        /**
         * The parameter order is page, pageSize, type, the same as the presenter method, so the
         * arguments must not be swapped when passing them through.
         */
        Observable<BaseResponse<IncomeRecordBean>> getIncomeRecord(int page, int pageSize, int type);
    }
}
