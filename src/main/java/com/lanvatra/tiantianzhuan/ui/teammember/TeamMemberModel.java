/*
 * Gives the presenter five network calls for the team page. Each method creates the ApiService
 * through the RetrofitManager singleton and returns the Observable for a single endpoint, with no
 * threading or error handling here. No request is made in this class; it only runs once a caller
 * subscribes to the Observable it returned. getFriends passes the page, the page size and the
 * level code straight through, and the fragment later checks that same level code on the answer.
 */
package com.lanvatra.tiantianzhuan.ui.teammember;

import com.lanvatra.tiantianzhuan.bean.AnnouncementBean;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberFriendsBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class TeamMemberModel implements TeamMemberContract.IModel {

    @Override
    public Observable<BaseResponse<AnnouncementBean>> getAnnouncement() {
        // The argument 15 is sent unchanged with every announcement request.
        return RetrofitManager.getInstance().createService(ApiService.class).announcement(15);
    }

    @Override
    public Observable<BaseResponse<TeamMemberContributionBean>> getContribution() {
        return RetrofitManager.getInstance().createService(ApiService.class).teamMemberContribution();
    }

    @Override
    public Observable<BaseResponse<TeamMemberFriendsBean>> getFriends(int page, int per_page, String levelCode) {
        return RetrofitManager.getInstance().createService(ApiService.class).teamMemberFriends(page, per_page, levelCode);
    }

    @Override
    public Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl() {
        return RetrofitManager.getInstance().createService(ApiService.class).faceToFaceInvite();
    }

    @Override
    public Observable<BaseResponse<InviteBean>> invite() {
        return RetrofitManager.getInstance().createService(ApiService.class).invite();
    }

}
