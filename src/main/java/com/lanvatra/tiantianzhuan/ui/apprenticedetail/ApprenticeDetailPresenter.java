/*
 * Sends each friend-detail request and forwards its reply to the matching view callback. Detail
 * and progress replies reach the view only when they carry data; otherwise that part of the screen
 * stays as it was. The record reply reaches the view on success and on error, so the pager hears
 * back about every page it asked for.
 */
package com.lanvatra.tiantianzhuan.ui.apprenticedetail;

import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailContributionRecordBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class ApprenticeDetailPresenter extends ApprenticeDetailContract.AbstractPresenter {

    @Override
    public void getApprenticeDetail(String memberId) {
        // Each method checks the model and view itself, so a request made while either is missing
        // is dropped.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getApprenticeDetail(memberId), new BaseObserver<BaseResponse<ApprenticeDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ApprenticeDetailBean> response) {
                if (response.getData() != null) {
                    mView.onGetApprenticeDetail(response.getData());
                }
            }
        }));
    }

    @Override
    public void getContributionRecord(String memberId, int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContributionRecord(memberId, page, perPage), new BaseObserver<BaseResponse<ApprenticeDetailContributionRecordBean>>() {
            @Override
            public void onSuccess(BaseResponse<ApprenticeDetailContributionRecordBean> response) {
                // A reply without data counts as a success with a null list; for example, an empty
                // page 3 arrives as (3, true, null).
                mView.onGetContributionRecord(page, true, response.getData() == null ? null : response.getData().getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                // BaseObserver's handling runs first, then the pager is told that the page failed.
                super.onError(error);
                mView.onGetContributionRecord(page, false, null);
            }
        }));
    }

    @Override
    public void getInviteAwardProgress(String memberId) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getInviteAwardProgress(memberId), new BaseObserver<BaseResponse<ApprenticeDetailInviteAwardProgressBean>>() {
            @Override
            public void onSuccess(BaseResponse<ApprenticeDetailInviteAwardProgressBean> response) {
                // No data means no call, so the invite section stays hidden.
                if (response.getData() != null) {
                    mView.onGetInviteAwardProgress(response.getData());
                }
            }
        }));
    }
}
