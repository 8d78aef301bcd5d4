/*
 * Declares the view, model and presenter roles for the team agency screen. The presenter's four
 * request methods share names with the model calls, which return Observables of BaseResponse.
 * Answers reach the screen through the IView callbacks. The contribution callbacks carry
 * contributionType back, so the view can tell which list a reply belongs to.
 */
package com.lanvatra.tiantianzhuan.ui.teamagency;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.AnnouncementBean;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyListBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface TeamAgencyContract {
    interface IView extends IBaseView {
        void onGetStatistics(TeamAgencyStatisticsBean result);

        /**
         * The result arrives together with a success flag, so the view can tell a failed invite
         * from a successful one.
         */
        void onInvite(boolean isSuccess, InviteBean result);

        /**
         * The announcement is delivered as plain strings, although the model returns an
         * AnnouncementBean.
         */
        void onGetAnnouncement(List<String> result);

        void onGetContribution(int contributionType, TeamAgencyListBean result);

        /**
         * Only the page's entries and a success flag are delivered here, so a failed load reaches
         * the view without a bean.
         */
        void onGetContributionList(int contributionType, boolean isSuccess, List<TeamAgencyListBean.ListBean> result);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<AnnouncementBean>> getAnnouncement();
        Observable<BaseResponse<TeamAgencyStatisticsBean>> getStatistics();
        Observable<BaseResponse<InviteBean>> invite();
        /**
         * The presenter's getContribution takes the same page, pageSize and contributionType
         * arguments.
         */
        Observable<BaseResponse<TeamAgencyListBean>> getContribution(int page, int pageSize, int contributionType);
    }

    /**
     * The presenter methods return nothing and take no callbacks, so every result must come back
     * through IView.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getAnnouncement();

        public abstract void getStatistics();

        public abstract void invite();

        public abstract void getContribution(int page, int pageSize, int contributionType);
    }
}
