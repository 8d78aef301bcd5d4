/*
 * Loads the team agency screen's data (announcements, statistics, paged contribution lists and an
 * invite) by passing each model Observable to RetrofitManager.request with a BaseObserver, then
 * registering the result with mRxManager. Each method returns without a request when the model or
 * view is not attached. Success handlers forward response data to the view. Only the contribution
 * and invite requests also report failure, so the view learns their outcome either way.
 */
package com.lanvatra.tiantianzhuan.ui.teamagency;

import com.lanvatra.tiantianzhuan.bean.AnnouncementBean;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyListBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class TeamAgencyPresenter extends
        TeamAgencyContract.AbstractPresenter {
    @Override
    public void getAnnouncement() {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getAnnouncement(),
                new BaseObserver<BaseResponse<AnnouncementBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<AnnouncementBean> response) {
                        AnnouncementBean announcement = response.getData();
                        // A response with no data produces no view callback. Because onError is
                        // not overridden here, a failed request adds none beyond what BaseObserver
                        // does.
                        if (null != announcement) {
                            mView.onGetAnnouncement(announcement.getList());
                        }
                    }
                }));
    }

    @Override
    public void getStatistics() {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance().request(mModel.getStatistics(),
                new BaseObserver<BaseResponse<TeamAgencyStatisticsBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<TeamAgencyStatisticsBean> response) {
                        TeamAgencyStatisticsBean statistics = response.getData();
                        if (null != statistics) {
                            mView.onGetStatistics(statistics);
                        }
                    }
                }));
    }

    @Override
    public void getContribution(int page, int pageSize, int contributionType) {
        if (mModel == null || mView == null) {
            return;
        }

        // The observer captures contributionType and hands it back with every result, so the view
        // can tell which list a response belongs to when several types are loaded.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContribution(page, pageSize, contributionType),
                new BaseObserver<BaseResponse<TeamAgencyListBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<TeamAgencyListBean> response) {
                        TeamAgencyListBean contribution = response.getData();
                        if (null != contribution) {
                            mView.onGetContribution(contributionType, contribution);

                            // The list callback's flag marks whether the request failed, not
                            // whether data came back: any success sends true, with a null list
                            // when the data itself is null.
                            mView.onGetContributionList(contributionType, true, contribution.getList());
                        } else {
                            mView.onGetContributionList(contributionType, true, null);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);

                        mView.onGetContributionList(contributionType, false, null);
                    }
                }));
    }

    @Override
    public void invite() {
        if (mModel == null || mView == null) {
            return;
        }

        mRxManager.add(RetrofitManager.getInstance().request(mModel.invite(),
                new BaseObserver<BaseResponse<InviteBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<InviteBean> response) {
                        InviteBean invite = response.getData();
                        // A success with null data is reported like a failure. res is true only
                        // when an InviteBean arrived, matching the false and null sent from
                        // onError.
                        mView.onInvite(null != invite, invite);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);

                        mView.onInvite(false, null);
                    }
                }));
    }
}
