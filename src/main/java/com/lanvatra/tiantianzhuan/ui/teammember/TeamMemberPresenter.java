/*
 * Presenter that turns each team-member screen request into a network call and reports the
 * unwrapped result to the view. Every public method first returns silently when either the model
 * or the view is not attached. Otherwise it hands the model's observable to RetrofitManager
 * together with a BaseObserver, and registers the resulting subscription with mRxManager so it is
 * managed alongside the presenter's other requests. Announcement and contribution only reach the
 * view when data is present. Friends, face-to-face invite and invite also report a failed request
 * to the view.
 */
package com.lanvatra.tiantianzhuan.ui.teammember;

import com.lanvatra.tiantianzhuan.bean.AnnouncementBean;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberFriendsBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;
import com.lanvatra.tiantianzhuan.util.StringUtils;

public class TeamMemberPresenter extends TeamMemberContract.AbstractPresenter {

	@Override
	public void getAnnouncement() {
		if (mModel == null || mView == null) {
			return;
		}

		// Only a success with non-null data reaches the view; a failed request is left to
		// BaseObserver's own onError and the view hears nothing.
		mRxManager.add(RetrofitManager.getInstance().request(mModel.getAnnouncement(), new BaseObserver<BaseResponse<AnnouncementBean>>() {
			@Override
			public void onSuccess(BaseResponse<AnnouncementBean> response) {
				AnnouncementBean bean = response.getData();
				if (bean != null) {
					mView.onGetAnnouncement(bean.getList());
				}
			}
		}));
	}

	@Override
	public void getContribution() {
		if (mModel == null || mView == null) {
			return;
		}

		mRxManager.add(RetrofitManager.getInstance().request(mModel.getContribution(), new BaseObserver<BaseResponse<TeamMemberContributionBean>>() {
			@Override
			public void onSuccess(BaseResponse<TeamMemberContributionBean> response) {
				TeamMemberContributionBean bean = response.getData();
				if (bean != null) {
					// The whole contribution bean is passed on, whereas the announcement passes
					// only its list.
					mView.onGetContribution(bean);
				}
			}
		}));
	}

	@Override
	public void getFriends(int page, int perPage, String levelCode) {
		if (mModel == null || mView == null) {
			return;
		}

		// levelCode is captured by both callbacks so the view can tell which level's list a result
		// belongs to.
		mRxManager.add(RetrofitManager.getInstance().request(mModel.getFriends(page, perPage, levelCode), new BaseObserver<BaseResponse<TeamMemberFriendsBean>>() {
			@Override
			public void onSuccess(BaseResponse<TeamMemberFriendsBean> response) {
				TeamMemberFriendsBean bean = response.getData();
				if (bean != null) {
					// On success the summary bean is delivered before its list.
					mView.onGetFriends(bean);
					mView.onGetFriendsList(levelCode, true, bean.getList());
				} else {
					// A success without data still counts as success, reported with a null list.
					mView.onGetFriendsList(levelCode, true, null);
				}
			}

			@Override
			public void onError(NetErrorBean bean) {
				// super.onError runs first to keep the base handling, then the view is told the
				// list load failed.
				super.onError(bean);
				mView.onGetFriendsList(levelCode, false, null);
			}
		}));
	}

	@Override
	public void getFaceToFaceInviteUrl() {
		if (mModel == null || mView == null) {
			return;
		}

		mRxManager.add(RetrofitManager.getInstance().request(mModel.getFaceToFaceInviteUrl(), new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {
			@Override
			public void onSuccess(BaseResponse<FaceToFaceInviteBean> response) {
				FaceToFaceInviteBean bean = response.getData();
				// A response without a non-empty jump path is reported the same way as a network
				// error: false with a null URL.
				if (bean != null && StringUtils.notEmpty(bean.getJumpPath())) {
					mView.onGetFaceToFaceInviteUrl(true, bean.getJumpPath());
				} else {
					mView.onGetFaceToFaceInviteUrl(false, null);
				}
			}

			@Override
			public void onError(NetErrorBean bean) {
				super.onError(bean);
				mView.onGetFaceToFaceInviteUrl(false, null);
			}
		}));
	}

	@Override
	public void invite() {
		if (mModel == null || mView == null) {
			return;
		}

		mRxManager.add(RetrofitManager.getInstance().request(mModel.invite(), new BaseObserver<BaseResponse<InviteBean>>() {
			@Override
			public void onSuccess(BaseResponse<InviteBean> response) {
				InviteBean bean = response.getData();
				// The success flag is derived from the presence of data, e.g. null data gives
				// onInvite(false, null).
				mView.onInvite(bean != null, bean);
			}

			@Override
			public void onError(NetErrorBean bean) {
				super.onError(bean);
				mView.onInvite(false, null);
			}
		}));
	}
}
