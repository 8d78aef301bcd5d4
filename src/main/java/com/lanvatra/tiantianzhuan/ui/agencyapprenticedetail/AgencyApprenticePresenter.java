/*
 * Runs the contribution request and splits its single reply: the member part goes to
 * onGetContribution and the list goes to onGetContributionList. The pager is answered both on
 * success and on error, so every page it asks for gets a reply.
 */
package com.lanvatra.tiantianzhuan.ui.agencyapprenticedetail;

import com.lanvatra.tiantianzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class AgencyApprenticePresenter extends AgencyApprenticeContract.AbstractPresenter {

    @Override
    public void getContribution(String memberId, int type, int page) {
        // Without an attached model or view nothing is sent, and the requested page stays
        // unanswered.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContribution(memberId, type, page), new BaseObserver<BaseResponse<AgencyApprenticeDetailContributionBean>>() {
            @Override
            public void onSuccess(BaseResponse<AgencyApprenticeDetailContributionBean> response) {
                AgencyApprenticeDetailContributionBean bean = response.getData();
                if (bean != null) {
                    mView.onGetContribution(bean);
                }
                // Runs even when the data is null, so the pager still hears about the page; for
                // example, page 2 with no data reaches the view as (2, true, null).
                mView.onGetContributionList(page, true, bean == null ? null : bean.getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                // BaseObserver's own error handling runs first, then the pager is told that the
                // page failed.
                super.onError(error);
                mView.onGetContributionList(page, false, null);
            }
        }));
    }
}
