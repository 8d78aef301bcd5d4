package com.lanvatra.tiantianzhuan.ui.teammember;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.AnnouncementBean;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberFriendsBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract tying the team member screen's model, view and presenter together.
 */
public interface TeamMemberContract {

    interface IModel extends IBaseModel {

        Observable<BaseResponse<AnnouncementBean>> getAnnouncement();

        Observable<BaseResponse<TeamMemberContributionBean>> getContribution();

        /**
         * Friends are filtered by a string level code, while the agency presenter passes an int
         * contributionType.
         */
        Observable<BaseResponse<TeamMemberFriendsBean>> getFriends(int page, int perPage, String levelCode);

        Observable<BaseResponse<InviteBean>> invite();

        Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl();
    }

    interface IView extends IBaseView {

        void onGetAnnouncement(List<String> list);

        void onGetContribution(TeamMemberContributionBean contribution);

        /**
         * The boolean carries the request outcome alongside the list; levelCode is the level the
         * list was asked for.
         */
        void onGetFriendsList(String levelCode, boolean res, List<TeamMemberFriendsBean.ListBean> list);

        void onGetFriends(TeamMemberFriendsBean friends);

        void onInvite(boolean res, InviteBean invite);

        /**
         * The boolean carries the request outcome alongside the url.
         */
        void onGetFaceToFaceInviteUrl(boolean res, String url);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getAnnouncement();

        public abstract void getContribution();

        /**
         * Paged by page and perPage, with levelCode passed through to the model.
         */
        public abstract void getFriends(int page, int perPage, String levelCode);

        public abstract void invite();

        public abstract void getFaceToFaceInviteUrl();
    }
}
