/*
 * Runs the two member-detail requests under mRxManager. The detail call reports only when data is
 * present and has no error callback, so the view hears nothing when it fails. The contribution
 * call always answers with the requested page and a success flag, so each requested page gets
 * exactly one answer.
 */
package com.lanvatra.tiantianzhuan.ui.memberdetail;

import com.lanvatra.tiantianzhuan.bean.MemberDetailBean;
import com.lanvatra.tiantianzhuan.bean.MemberDetailContributionBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class MemberDetailPresenter extends MemberDetailContract.AbstractPresenter {

    @Override
    public void getMemberDetail(String memberId) {
        // With no model or view, nothing is sent and no callback follows.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMemberDetail(memberId), new BaseObserver<BaseResponse<MemberDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemberDetailBean> response) {
                if (response.getData() != null) {
                    // Only non-null data reaches the view, which uses it without checking.
                    mView.onGetMemberDetail(response.getData());
                }
            }
        }));
    }

    @Override
    public void getContribution(String memberId, int type, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContribution(memberId, type, page, perPage), new BaseObserver<BaseResponse<MemberDetailContributionBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemberDetailContributionBean> response) {
                // Empty data counts as success with a null list, as in the home page list.
                mView.onGetContribution(page, true, response.getData() == null ? null : response.getData().getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                // The base error handling runs first, then the failed page is reported with a null
                // list.
                super.onError(error);
                mView.onGetContribution(page, false, null);
            }
        }));
    }
}
