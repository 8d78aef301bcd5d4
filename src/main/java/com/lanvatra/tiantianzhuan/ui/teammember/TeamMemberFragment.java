/*
 * Shows the member's team page: a header with contribution amounts, a rotating announcement strip,
 * invite buttons and three level tabs, above a paged list of team members. Each request goes
 * through the presenter, and each answer comes back through an IView callback here. getFriends
 * records in fields whether a call is a dialog load, a pull refresh or a load-more, and
 * onGetFriendsList reads those fields to end the matching indicator. onGetFriendsList also drops
 * answers whose level code no longer matches the selected tab. Login and logout events from
 * EventBus reload or clear the data.
 */
package com.lanvatra.tiantianzhuan.ui.teammember;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.adapter.TeamAnnouncementAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMvpFragment;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberContributionBean;
import com.lanvatra.tiantianzhuan.bean.TeamMemberFriendsBean;
import com.lanvatra.tiantianzhuan.event.LogoutEvent;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.event.WXLoginEvent;
import com.lanvatra.tiantianzhuan.qq.QQUtils;
import com.lanvatra.tiantianzhuan.ui.incomerecord.IncomeRecordActivity;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ClipboardUtils;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.ScreenUtils;
import com.lanvatra.tiantianzhuan.util.SizeUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.lanvatra.tiantianzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.lanvatra.tiantianzhuan.wx.WxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamMemberFragment extends BaseMvpFragment<TeamMemberPresenter, TeamMemberModel> implements TeamMemberContract.IView, View.OnClickListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    /**
     * The three amount views are found in the inflated header, not bound by annotation, so they
     * stay null until initRecyclerView has run.
     */
    private TextView mTvTotalContributionAmount;//总贡献收入
    private TextView mTvTodayContributionAmount;//今日贡献收入
    private TextView mTvYestertodayContributionAmount;//昨日贡献收入
    private LinearLayout mLlAnnouncement;
    private AdapterViewFlipper mAvf;//轮换显示的公告
    private TextView mTvTabAll;//全部tab
    private TextView mTvTabFirst;//一级tab
    private TextView mTvTabSecond;//二级tab
    private LinearLayout mLlTabInfo;
    private TextView mTvTabInfo;//查看各层级人数
    private TextView mTvTodayTotal;//今日入帐总计
    /**
     * Current page of the member list; it is set to 1 on a dialog load or refresh and moves by one
     * on each load-more.
     */
    private int mPage;
    private int mPerPage = ListPager.PER_PAGE;
    /**
     * Level code sent with each list request; "100", "101" and "102" go with the all, first and
     * second tabs, and the default "100" matches the all tab shown as selected.
     */
    private String mLevelCode = "100";
    private TeamAnnouncementAdapter mAnnouncementAdapter;
    private TeamMemberAdapter mAdapter;
    private List<String> mAnnouncementDatas = new ArrayList<>();
    private List<TeamMemberFriendsBean.ListBean> mFriendList = new ArrayList<>();
    /**
     * Together with mIsLoadMore, this records the mode of the latest getFriends call so that
     * onGetFriendsList knows whether to hide the dialog, finish the refresh or settle the
     * load-more.
     */
    private boolean mIsShowLoadingDialog;
    private boolean mIsLoadMore;
    /**
     * Set by invite() and read in onInvite to choose the share target: 1, 2 or 3.
     */
    private int mInviteType;

    public static TeamMemberFragment newInstance() {
        return new TeamMemberFragment();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_team;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so login and logout events reach this
        // fragment for its whole lifetime, even while its view is in the background.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAvf is null until the header has been inflated, so resuming before that does nothing;
        // the isFlipping check keeps startFlipping from being called twice.
        if (mAvf != null && !mAvf.isFlipping()) {
            mAvf.startFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAvf != null && mAvf.isFlipping()) {
            mAvf.stopFlipping();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAvf != null) {
            mAvf.clearAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        onLoginEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        onLoginEvent();
    }

    /**
     * Runs only for a logged-in member: it turns pull-to-refresh back on, since logout and
     * non-member startup turn it off, then reloads the amounts and the first page of the list
     * without a dialog.
     */
    private void onLoginEvent() {
        if (LoginUtils.isLogin() && LoginUtils.isMember()) {
            mSrl.setEnableRefresh(true);
            getContribution();
            getFriends(false, true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Puts the amounts back to zero, clears both summary lines and empties the list; the
        // adapter then shows the header with the empty view.
        mSrl.setEnableRefresh(false);
        mTvTotalContributionAmount.setText(R.string.zero_amount);
        mTvTodayContributionAmount.setText(R.string.zero_amount);
        mTvYestertodayContributionAmount.setText(R.string.zero_amount);
        mTvTodayTotal.setText(null);
        mTvTabInfo.setText(null);
        mFriendList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same reload as a pull refresh, but only for a logged-in member; the announcement is fetched
     * too.
     */
    public void refreshData() {
        if (LoginUtils.isLogin() && LoginUtils.isMember()) {
            getAnnouncement();
            getContribution();
            getFriends(false, true, false);
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAnnouncement();
                getContribution();
                getFriends(false, true, false);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The announcement is fetched for every user, but the member data only for a logged-in
        // member; anyone else gets a page with pull-to-refresh turned off.
        getAnnouncement();
        if (LoginUtils.isLogin() && LoginUtils.isMember()) {
            getContribution();
            getFriends(true, false, false);
        } else {
            mSrl.setEnableRefresh(false);
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager wrapLinearLayoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(wrapLinearLayoutManager);
        // The adapter holds mFriendList itself, so adding to or clearing the list must be followed
        // by a notify call.
        mAdapter = new TeamMemberAdapter(mFriendList);

        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_team_member_header, mRv, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);

        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_team, mRv, false);
        mAdapter.setEmptyView(emptyView);
        // Lets the header stay visible above the empty view when the list has no members.
        mAdapter.setHeaderAndEmpty(true);

        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more does not show a dialog and does not reset the page; getFriends moves
                // the page on and turns pull refresh off until the answer arrives.
                getFriends(false, false, true);
            }
        }, mRv);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check stops a stale position from going past the list, for example
                // after a refresh has shrunk it.
                if (ListUtils.notEmpty(mFriendList) && mFriendList.size() > position) {
                    ActivityManagers.startApprenticeDetail(mActivity, mFriendList.get(position).getMember_id(), mFriendList.get(position).getTrans_level());
                }
            }
        });

        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View headerView) {
        ImageView ivHeaderPoster = headerView.findViewById(R.id.iv_team_member_header_poster);
        View statusBarView = headerView.findViewById(R.id.view_status_bar);
        TextView tvViewRule = headerView.findViewById(R.id.tv_team_view_rule);
        mTvTotalContributionAmount = headerView.findViewById(R.id.tv_team_member_header_contribution_total_amount);
        TextView tvTotalContribution = headerView.findViewById(R.id.tv_team_member_header_contribution_total);
        ImageView ivArrow = headerView.findViewById(R.id.iv_team_member_header_contribution_total_arrow);
        mTvTodayContributionAmount = headerView.findViewById(R.id.tv_team_member_header_contribution_today_amount);
        mTvYestertodayContributionAmount = headerView.findViewById(R.id.tv_team_member_header_contribution_yestertoday_amount);
        TextView tvInviteWxFriends = headerView.findViewById(R.id.tv_team_invite_wx_friends);
        TextView tvInviteWxMoments = headerView.findViewById(R.id.tv_team_invite_wx_moments);
        TextView tvInviteQQFriends = headerView.findViewById(R.id.tv_team_invite_qq_friends);
        TextView tvInviteLink = headerView.findViewById(R.id.tv_team_invite_link);
        mLlAnnouncement = headerView.findViewById(R.id.ll_team_announcement_container);
        mAvf = headerView.findViewById(R.id.avf_team_announcement);
        mTvTabAll = headerView.findViewById(R.id.tv_team_member_header_all);
        mTvTabFirst = headerView.findViewById(R.id.tv_team_member_header_first);
        mTvTabSecond = headerView.findViewById(R.id.tv_team_member_header_second);
        mLlTabInfo = headerView.findViewById(R.id.ll_team_member_header_tab_info);
        mTvTabInfo = headerView.findViewById(R.id.tv_team_member_header_tab_info);
        mTvTodayTotal = headerView.findViewById(R.id.tv_team_member_header_today_total);

        tvViewRule.setOnClickListener(this);
        mTvTotalContributionAmount.setOnClickListener(this);
        tvTotalContribution.setOnClickListener(this);
        ivArrow.setOnClickListener(this);
        tvInviteWxFriends.setOnClickListener(this);
        tvInviteWxMoments.setOnClickListener(this);
        tvInviteQQFriends.setOnClickListener(this);
        tvInviteLink.setOnClickListener(this);
        mTvTabAll.setOnClickListener(this);
        mTvTabFirst.setOnClickListener(this);
        mTvTabSecond.setOnClickListener(this);

        ViewUtils.setHeight(statusBarView, ScreenUtils.getStatusBarHeight());
        // The poster covers the status bar strip and the 160 dp beneath it; if dp2px gives 480 and
        // the status bar is 72 px, the poster is 552 px tall.
        ViewUtils.setHeight(ivHeaderPoster, SizeUtils.dp2px(160f) + ScreenUtils.getStatusBarHeight());

        // The font is loaded from assets each time the header is built and is used only for the
        // three amount views.
        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "fonts/BEBAS.ttf");
        mTvTotalContributionAmount.setTypeface(typeface);
        mTvTodayContributionAmount.setTypeface(typeface);
        mTvYestertodayContributionAmount.setTypeface(typeface);

        mAnnouncementAdapter = new TeamAnnouncementAdapter(mAnnouncementDatas);
        mAvf.setAdapter(mAnnouncementAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_team_view_rule:
                ActivityManagers.startTeamMemberViewRule(mActivity);
                break;
            case R.id.tv_team_member_header_contribution_total:
            case R.id.iv_team_member_header_contribution_total_arrow:
            case R.id.tv_team_member_header_contribution_total_amount:
                // All three parts of the total-contribution row open the income record for a
                // logged-in user; anyone else is sent to the login screen.
                startActivity(LoginUtils.isLogin() ? IncomeRecordActivity.class : LoginActivity.class);
                break;
            case R.id.tv_team_invite_wx_friends:
                // The WeChat friends button opens the invite screen, while the other three share
                // buttons fetch invite data first through invite().
                ActivityManagers.startInvite(mActivity);
                break;
            case R.id.tv_team_invite_wx_moments:
                invite(1);
                break;
            case R.id.tv_team_invite_qq_friends:
                invite(2);
                break;
            case R.id.tv_team_invite_link:
                invite(3);
                break;
            case R.id.tv_team_member_header_all:
                setTabSelected(0);
                break;
            case R.id.tv_team_member_header_first:
                setTabSelected(1);
                break;
            case R.id.tv_team_member_header_second:
                setTabSelected(2);
                break;
        }
    }

    private void setTabSelected(int position) {
        // Tapping the tab that is already selected does nothing, which avoids reloading the same
        // level.
        if (position == 0 && TextUtils.equals(mLevelCode, "100")) {
            return;
        }
        if (position == 1 && TextUtils.equals(mLevelCode, "101")) {
            return;
        }
        if (position == 2 && TextUtils.equals(mLevelCode, "102")) {
            return;
        }

        if (position == 0) {
            // The level code changes before any request, so an answer that is still pending for
            // the old tab fails the check in onGetFriendsList and is dropped.
            mLevelCode = "100";
        } else if (position == 1) {
            mLevelCode = "101";
        } else if (position == 2) {
            mLevelCode = "102";
        }

        mTvTabAll.setBackgroundResource(position == 0 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabAll.setTextColor(ContextCompat.getColor(mActivity, position == 0 ? R.color.color_ff483c : R.color.color_202020));
        mTvTabFirst.setBackgroundResource(position == 1 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabFirst.setTextColor(ContextCompat.getColor(mActivity, position == 1 ? R.color.color_ff483c : R.color.color_202020));
        mTvTabSecond.setBackgroundResource(position == 2 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabSecond.setTextColor(ContextCompat.getColor(mActivity, position == 2 ? R.color.color_ff483c : R.color.color_202020));
        // The info bar under the tabs uses one background shape under the first tab and another
        // under the other two.
        mLlTabInfo.setBackgroundResource(position == 0 ? R.drawable.shape_team_page_tab_info_bg_first : R.drawable.shape_team_page_tab_info_bg_middle);

        // When logged out, the tab style and level code still change, but the login screen opens
        // in place of a list request.
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
        } else {
            // A request still on the way for the former level is dropped when it answers
            // (onGetFriendsList), so the refresh it runs, or holds off for its load-more, ends here.
            mSrl.finishRefresh();
            mSrl.setEnableRefresh(true);
            getFriends(true, false, false);
        }
    }

    private void getFaceToFaceInviteUrl() {
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        mPresenter.getFaceToFaceInviteUrl();
    }

    @Override
    public void onGetFaceToFaceInviteUrl(boolean success, String inviteUrl) {
        // The dialog is hidden after both success and failure; the face-to-face invite screen
        // opens only on success.
        hideLoadingDialog();
        if (success) {
            ActivityManagers.startFace2FaceInvite(mActivity, inviteUrl);
        }
    }

    private void getAnnouncement() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getAnnouncement();
    }

    @Override
    public void onGetAnnouncement(List<String> announcements) {
        if (ListUtils.notEmpty(announcements)) {
            mLlAnnouncement.setVisibility(View.VISIBLE);
            mAnnouncementDatas.clear();
            // A single announcement is added twice, so the flipper always has at least two
            // entries, for example [a, a] in place of [a].
            if (ListUtils.isSize1(announcements)) {
                mAnnouncementDatas.addAll(announcements);
            }
            mAnnouncementDatas.addAll(announcements);
            mAnnouncementAdapter.notifyDataSetChanged();

            if (mAvf != null && !mAvf.isFlipping()) {
                mAvf.startFlipping();
            }
        } else {
            // With no announcements, flipping stops and the whole strip is hidden.
            if (mAvf != null && mAvf.isFlipping()) {
                mAvf.stopFlipping();
            }
            mLlAnnouncement.setVisibility(View.GONE);
        }
    }

    private void getContribution() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getContribution();
    }

    @Override
    public void onGetContribution(TeamMemberContributionBean contributionData) {
        //总贡献
        mTvTotalContributionAmount.setText(contributionData.getTotalMoney());
        //今日贡献
        mTvTodayContributionAmount.setText(contributionData.getTodayMoney());
        //昨日贡献
        mTvYestertodayContributionAmount.setText(contributionData.getYesterdayMoney());
    }

    /**
     * The three flags pick a mode: (true, false, false) is a dialog load of page 1, (false, true,
     * false) is a refresh of page 1, and (false, false, true) is a load-more of the next page. The
     * flags are saved before the presenter check, so a later call replaces the mode of one still
     * in flight.
     */
    private void getFriends(boolean isShowLoadingDialog, boolean isRefresh, boolean isLoadMore) {
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsLoadMore = isLoadMore;

        if (mPresenter == null) {
            // With no presenter, no request is sent, so the refresh or load-more indicator is
            // ended here as failed; a dialog load shows nothing to end.
            if (isRefresh) {
                mSrl.finishRefresh(false);
            }
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            }
            return;
        }

        if (isShowLoadingDialog) {
            mPage = 1;
            showLoadingDialog();
        }
        if (isRefresh) {
            mPage = 1;
        }
        if (isLoadMore) {
            // For example, if page 2 was the last one loaded, this asks for page 3;
            // onGetFriendsList steps it back to 2 if that request fails.
            mPage++;
            mSrl.setEnableRefresh(false);
        }

        mPresenter.getFriends(mPage, mPerPage, mLevelCode);
    }

    @Override
    public void onGetFriends(TeamMemberFriendsBean data) {
        //top查看各层级人数
        String tabInfo = getString(R.string.team_member_header_placeholder_tab_info, data.getFriendTotal(), data.getFirstFriendTotal(), data.getSecondFriendTotal());
        // The header string holds three counts: all members, then first level, then second level.
        mTvTabInfo.setText(tabInfo);

        //今日入帐总计
        String todayTotal = getString(R.string.team_member_placeholder_today_total, StringUtils.notEmpty(data.getTodayTotal()) ? data.getTodayTotal() : getString(R.string.zero_amount));
        mTvTodayTotal.setText(todayTotal);
    }

    @Override
    public void onGetFriendsList(String levelCode, boolean success, List<TeamMemberFriendsBean.ListBean> listBeans) {
        // The answer carries the level code it was requested with; if the user has switched tabs
        // since then, it is ignored and does not touch the list.
        if (!TextUtils.equals(levelCode, mLevelCode)) {
            return;
        }
        if (success) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(listBeans)) {
                    mAdapter.loadMoreComplete();
                    // New rows go after the header rows and the existing items; with 1 header and
                    // 20 members, 20 new members are inserted at adapter positions 21 to 40.
                    int headerLayoutCount = mAdapter.getHeaderLayoutCount();
                    int curSize = headerLayoutCount + mFriendList.size();
                    int newRequestSize = listBeans.size();
                    mFriendList.addAll(listBeans);
                    mAdapter.notifyItemRangeInserted(curSize, newRequestSize);
                } else {
                    // An empty page ends load-more, so no further pages are requested.
                    mAdapter.loadMoreEnd();
                }

                mSrl.setEnableRefresh(true);
            } else {
                // A dialog load ends by hiding the dialog and a refresh by finishing the spinner;
                // in both cases the list is then replaced.
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                }
                // The list is cleared even if the new page is empty, so notifyDataSetChanged then
                // shows the empty view below the header.
                mFriendList.clear();
                if (ListUtils.notEmpty(listBeans)) {
                    mFriendList.addAll(listBeans);
                    mAdapter.setNewData(mFriendList);
                    // When the first page does not fill the screen, load-more is turned off, so it
                    // is not triggered at once.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                // The page goes back one step, so the next load-more asks for the same page again.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else if (mIsShowLoadingDialog) {
                hideLoadingDialog();
            } else {
                mSrl.finishRefresh(false);
            }
        }
    }

    private void invite(int type) {
        // Logged-out users go to login and no request is made, so mInviteType keeps its old value.
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mActivity);
            return;
        }

        if (mPresenter == null) {
            return;
        }

        mInviteType = type;
        showLoadingDialog();
        mPresenter.invite();
    }

    @Override
    public void onInvite(boolean success, InviteBean data) {
        hideLoadingDialog();
        if (success) {
            // All five fields are read up front, but each share type below uses only some of them:
            // the link copy uses only inviteContentLink.
            String title = data.getTitle();
            String describe = data.getDescribe();
            String shareImg = data.getShare_img();
            String url = data.getUrl();
            String inviteContentLink = data.getInviteContentLink();

            if (mInviteType == 1) {//分享到微信朋友圈
                // Shares the invite page to the WeChat timeline scene.
                WxUtils.getInstance().shareWebpageToWx(url, title, describe, shareImg, SendMessageToWX.Req.WXSceneTimeline);
            } else if (mInviteType == 2) {//分享到QQ
                // Shares to QQ with the app name as the last argument.
                QQUtils.getInstance().shareWebpageToQQ(mActivity, url, title, describe, shareImg, getString(R.string.app_name));
            } else if (mInviteType == 3) {//复制链接
                ClipboardUtils.copyTextToClipboard(mActivity, inviteContentLink);
                showToast(R.string.toast_invite_link_to_clipboard);
            }
        }
    }

}
