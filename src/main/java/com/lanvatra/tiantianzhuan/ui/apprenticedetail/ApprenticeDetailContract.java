/*
 * Binds the friend detail screen to its presenter and model through three separate requests: the
 * details, a paged contribution record and the invite-award progress. Only the record request
 * carries paging. Its view callback reports the page number and whether it succeeded, so a list
 * pager can follow it.
 */
package com.lanvatra.tiantianzhuan.ui.apprenticedetail;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 好友详情: a friend's details, the contributions it paid and its invite-reward progress.
 */
public interface ApprenticeDetailContract {
    interface IView extends IBaseView {
        void onGetApprenticeDetail(ApprenticeDetailBean bean);

        /**
         * The rows are taken from the record reply's list. The list is null on failure, or when a
         * successful reply has no data.
         */
        void onGetContributionRecord(int page, boolean isSuccess, List<IncomeRecordBean.ListBean> list);

        /**
         * Called only when the reply has data.
         */
        void onGetInviteAwardProgress(ApprenticeDetailInviteAwardProgressBean bean);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<ApprenticeDetailBean>> getApprenticeDetail(String memberId);

        Observable<BaseResponse<ApprenticeDetailContributionRecordBean>> getContributionRecord(String memberId, int page, int perPage);

        Observable<BaseResponse<ApprenticeDetailInviteAwardProgressBean>> getInviteAwardProgress(String memberId);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getApprenticeDetail(String memberId);

        public abstract void getContributionRecord(String memberId, int page, int perPage);

        public abstract void getInviteAwardProgress(String memberId);
    }
}
