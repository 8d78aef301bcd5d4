/*
 * Binds the agency-apprentice screen, its presenter and its model. The model returns one reply
 * holding both the member and a page of contributions, and the presenter splits that reply across
 * the two view callbacks.
 */
package com.lanvatra.tiantianzhuan.ui.agencyapprenticedetail;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 徒弟贡献: an agency member's contributions to its master.
 */
public interface AgencyApprenticeContract {
    interface IView extends IBaseView {
        /**
         * The member's part of the reply; only called with data.
         */
        void onGetContribution(AgencyApprenticeDetailContributionBean bean);

        /**
         * Called on success and on error. isSuccess false comes with a null list, and a successful
         * reply without data also gives a null list.
         */
        void onGetContributionList(int page, boolean isSuccess, List<IncomeRecordBean.ListBean> list);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<AgencyApprenticeDetailContributionBean>> getContribution(String memberId, int type, int page);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getContribution(String memberId, int type, int page);
    }
}
