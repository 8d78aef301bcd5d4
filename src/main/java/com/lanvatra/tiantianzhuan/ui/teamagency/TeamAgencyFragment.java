/*
 * Team-management screen: a pull-to-refresh list whose header holds team counters, a flipping
 * announcement strip, invite buttons and four period tabs, with one contribution row per member
 * below. Requests go out through the presenter, and the replies return to the onGet… and onInvite
 * callbacks, which fill the header views and mContributionList. getContribution sets the paging
 * state (mPage, mIsLoadMore, mIsShowLoadingDialog) before each request, and onGetContributionList
 * reads it when the reply arrives, so a newer request overwrites the flags of an older one.
 * Replies tagged with a type other than mContributionType are dropped. Login and logout events
 * reload or clear the header and the list.
 */
package com.lanvatra.tiantianzhuan.ui.teamagency;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterViewFlipper;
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
import com.lanvatra.tiantianzhuan.bean.TeamAgencyListBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.tiantianzhuan.event.ContinueInviteEvent;
import com.lanvatra.tiantianzhuan.event.LogoutEvent;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.event.WXLoginEvent;
import com.lanvatra.tiantianzhuan.qq.QQUtils;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ClipboardUtils;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;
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

/**
 * 团队管理
 */
public class TeamAgencyFragment extends BaseMvpFragment<TeamAgencyPresenter, TeamAgencyModel>
        implements TeamAgencyContract.IView, View.OnClickListener {

    /**
     * Assigned by TeamAgencyFragment_ViewBinding. Refresh is turned off for anyone who is not a
     * logged-in agency, and also while a load-more is in flight.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSrl;

    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    /**
     * Announcement flipper taken from the list header. It stays null until initHeaderView runs,
     * which is why the lifecycle methods check it first.
     */
    private AdapterViewFlipper mAvf;
    private LinearLayout mLlAnnouncement;
    private TeamAnnouncementAdapter mAnnouncementAdapter;
    /**
     * Shared with mAnnouncementAdapter. onGetAnnouncement refills it in place, so the adapter sees
     * the new items after a notify call.
     */
    private List<String> mAnnouncementDatas = new ArrayList<>();
    /**
     * Its header view is the source of every header field below. The fragment writes all of those
     * fields in initHeaderView.
     */
    private TeamAgencyAdapter mAdapter;

    private TextView mTvTotalContributionTimes;
    private TextView mTvTodayNewMemberNumber;
    private TextView mTvTodayActiveNumber;
    private TextView mTvMyMemberNumber;

    /**
     * Shared with mAdapter. A refresh replaces its contents in place, load-more appends to it, and
     * item clicks index into it by position.
     */
    private List<TeamAgencyListBean.ListBean> mContributionList = new ArrayList<>();

    private TextView mTvTabToday;
    private TextView mTvTabYesterday;
    private TextView mTvTab7Days;
    private TextView mTvTabTotal;
    private LinearLayout mLlTabInfo;
    private TextView mTvTabInfoMemberNumbers;
    private TextView mTvTabInfoContributionTimes;
    private boolean mIsShowLoadingDialog;
    /**
     * These flags record the mode of the latest getContribution call. onGetContributionList reads
     * them back to choose whether to hide the dialog, end the pull refresh, or end the load-more.
     */
    private boolean mIsLoadMore;
    // 101 today, 102 yesterday, 103 last 7 days, 104 total
    private int mPage = 1, mPerPage = ListPager.PER_PAGE, mContributionType = 101;

    // 1 WeChat moments, 2 QQ friends, 3 copy link
    private int mInviteType;

    public static TeamAgencyFragment newInstance() {
        return new TeamAgencyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment stays registered for its whole lifetime, so login and logout events arrive
        // even while it is off screen. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the flipping that onPause stopped, so the strip only animates while the
        // fragment is resumed.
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
    public void onContinueInviteEvent(ContinueInviteEvent event) {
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
     * Runs only for a logged-in agency. It reloads the counters and page 1 of the current tab and
     * turns pull refresh back on. Announcements are not reloaded here.
     */
    private void onLoginEvent() {
        if (LoginUtils.isLogin() && LoginUtils.isAgency()) {
            mSrl.setEnableRefresh(true);

            getStatistics();
            getContribution(false, true, false);
        }
    }

    /**
     * Resets every header counter to the zero string, blanks the tab summary and empties the rows,
     * so the empty view shows under the header. Refresh is switched off so a pull cannot fetch
     * team data while logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        mSrl.setEnableRefresh(false);

        mTvTotalContributionTimes.setText(R.string.zero);
        mTvTodayNewMemberNumber.setText(R.string.zero);
        mTvTodayActiveNumber.setText(R.string.zero);
        mTvMyMemberNumber.setText(R.string.zero);
        mTvTabInfoMemberNumbers.setText(null);
        mTvTabInfoContributionTimes.setText(null);
        mContributionList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Does the same reload as a pull refresh, without the gesture. It does nothing unless the user
     * is a logged-in agency.
     */
    public void refreshData() {
        if (LoginUtils.isLogin() && LoginUtils.isAgency()) {
            getAnnouncement();
            getStatistics();
            getContribution(false, true, false);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_team;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // All three sources are reloaded. Passing isRefresh makes onGetContributionList end the
        // refresh animation instead of hiding a dialog.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAnnouncement();
                getStatistics();
                getContribution(false, true, false);
            }
        });

        // initRecyclerView inflates the header and fills all the header fields. setTabSelected and
        // every reply callback dereference those fields.
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Announcements are fetched whether or not the user is logged in. Statistics and
        // contributions are fetched only for a logged-in agency.
        getAnnouncement();

        if (LoginUtils.isLogin() && LoginUtils.isAgency()) {
            getStatistics();
            // Styles the Today tab and loads its page 1 behind the loading dialog.
            setTabSelected(101);
        } else {
            mSrl.setEnableRefresh(false);
        }
    }

    private void initRecyclerView() {
        final WrapLinearLayoutManager manager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(manager);

        // The adapter holds the same list object as mContributionList. Both refresh paths mutate
        // that list and then notify the adapter.
        mAdapter = new TeamAgencyAdapter(mContributionList);

        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_team_agency_header, mRv, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);

        View noDataView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_team, mRv, false);
        mAdapter.setEmptyView(noDataView);
        // Keeps the header visible above the empty view when there are no rows.
        mAdapter.setHeaderAndEmpty(true);

        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        // Asks for the next page. getContribution increments mPage and turns pull refresh off
        // until the reply comes back.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getContribution(false, false, true);
            }
        }, mRv);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check stops a click that arrives after the list was cleared or replaced
                // from reading past the end. The current tab type goes along so the detail screen
                // shows the same period.
                if (ListUtils.notEmpty(mContributionList) && mContributionList.size() > position) {
                    ActivityManagers.startMemberDetail(mActivity, mContributionList.get(position).getMemberId(), mContributionType);
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void initHeaderView(View headerView) {
        mTvTotalContributionTimes = headerView.findViewById(R.id.tv_team_agency_contribution_total_times);
        TextView tvTotalContribution = headerView.findViewById(R.id.tv_team_agency_contribution_total);
        mTvTodayNewMemberNumber = headerView.findViewById(R.id.tv_team_agency_today_new_member_number);
        TextView tvTodayNewMember = headerView.findViewById(R.id.tv_team_agency_today_new_member);
        mTvTodayActiveNumber = headerView.findViewById(R.id.tv_team_agency_today_active_number);
        TextView tvTodayActive = headerView.findViewById(R.id.tv_team_agency_today_active);
        mTvMyMemberNumber = headerView.findViewById(R.id.tv_team_agency_my_member_number);
        TextView tvMyMember = headerView.findViewById(R.id.tv_team_agency_my_member);
        TextView inviteWxFriends = headerView.findViewById(R.id.tv_team_invite_wx_friends);
        TextView inviteWxMoments = headerView.findViewById(R.id.tv_team_invite_wx_moments);
        TextView inviteQQFriends = headerView.findViewById(R.id.tv_team_invite_qq_friends);
        TextView inviteLink = headerView.findViewById(R.id.tv_team_invite_link);
        mLlAnnouncement = headerView.findViewById(R.id.ll_team_announcement_container);
        mAvf = headerView.findViewById(R.id.avf_team_announcement);
        mTvTabToday = headerView.findViewById(R.id.tv_team_agency_tab_contribution_today);
        mTvTabYesterday = headerView.findViewById(R.id.tv_team_agency_tab_contribution_yesterday);
        mTvTab7Days = headerView.findViewById(R.id.tv_team_agency_tab_contribution_7days);
        mTvTabTotal = headerView.findViewById(R.id.tv_team_agency_tab_contribution_total);
        mLlTabInfo = headerView.findViewById(R.id.ll_team_agency_tab_info);
        mTvTabInfoMemberNumbers = headerView.findViewById(R.id.tv_team_agency_tab_info_member_numbers);
        mTvTabInfoContributionTimes = headerView.findViewById(R.id.tv_team_agency_member_contribution_times);

        tvTotalContribution.setOnClickListener(this);
        tvTodayNewMember.setOnClickListener(this);
        tvTodayActive.setOnClickListener(this);
        tvMyMember.setOnClickListener(this);
        inviteWxFriends.setOnClickListener(this);
        inviteWxMoments.setOnClickListener(this);
        inviteQQFriends.setOnClickListener(this);
        inviteLink.setOnClickListener(this);
        mTvTabToday.setOnClickListener(this);
        mTvTabYesterday.setOnClickListener(this);
        mTvTab7Days.setOnClickListener(this);
        mTvTabTotal.setOnClickListener(this);

        Typeface typeFace = Typeface.createFromAsset(mActivity.getAssets(), "fonts/BEBAS.ttf");
        mTvTotalContributionTimes.setTypeface(typeFace);
        mTvTodayNewMemberNumber.setTypeface(typeFace);
        mTvTodayActiveNumber.setTypeface(typeFace);
        mTvMyMemberNumber.setTypeface(typeFace);

        // The adapter is bound to mAnnouncementDatas before any data arrives. Later updates only
        // refill that list and notify.
        mAnnouncementAdapter = new TeamAnnouncementAdapter(mAnnouncementDatas);
        mAvf.setAdapter(mAnnouncementAdapter);
    }

    @Override
    public void onClick(View view) {
        // The three member counters all open the same screen. Invite buttons 1–3 only store the
        // channel and request data; the sharing itself happens in onInvite once the reply arrives.
        switch (view.getId()) {
            case R.id.tv_team_agency_contribution_total: // 团队总贡献
                ActivityManagers.startContributionPreview(mActivity, null);
                break;
            case R.id.tv_team_agency_today_new_member: // 今日新增成员
            case R.id.tv_team_agency_today_active: // 今日活跃成员
            case R.id.tv_team_agency_my_member: // 我的成员数
                ActivityManagers.startMyMemberDetail(mActivity);
                break;
            case R.id.tv_team_invite_wx_friends: // 邀请徒弟
                ActivityManagers.startInvite(mActivity);
                break;
            case R.id.tv_team_invite_wx_moments: // 朋友圈邀请
                invite(1);
                break;
            case R.id.tv_team_invite_qq_friends: // QQ邀请
                invite(2);
                break;
            case R.id.tv_team_invite_link: // 复制邀请链接
                invite(3);
                break;
            case R.id.tv_team_agency_tab_contribution_today:
                setTabSelected(101);
                break;
            case R.id.tv_team_agency_tab_contribution_yesterday:
                setTabSelected(102);
                break;
            case R.id.tv_team_agency_tab_contribution_7days:
                setTabSelected(103);
                break;
            case R.id.tv_team_agency_tab_contribution_total:
                setTabSelected(104);
                break;
        }
    }

    /**
     * Applies the selected style to the chosen tab and the normal style to the other three. The
     * info strip takes the "first" shape for 101, the "last" shape for 104 and the "middle" shape
     * otherwise; for example, 103 highlights the 7-day tab with the middle shape. Page 1 of that
     * type is then loaded behind the dialog.
     */
    private void setTabSelected(int type) {
        mContributionType = type;

        mTvTabToday.setBackgroundResource(type == 101 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabToday.setTextColor(ContextCompat.getColor(mActivity, type == 101 ? R.color.color_ff483c : R.color.color_202020));

        mTvTabYesterday.setBackgroundResource(type == 102 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabYesterday.setTextColor(ContextCompat.getColor(mActivity, type == 102 ? R.color.color_ff483c : R.color.color_202020));

        mTvTab7Days.setBackgroundResource(type == 103 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTab7Days.setTextColor(ContextCompat.getColor(mActivity, type == 103 ? R.color.color_ff483c : R.color.color_202020));

        mTvTabTotal.setBackgroundResource(type == 104 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabTotal.setTextColor(ContextCompat.getColor(mActivity, type == 104 ? R.color.color_ff483c : R.color.color_202020));

        if (type == 101) {
            mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_first);
        } else if (type == 104) {
            mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_last);
        } else {
            mLlTabInfo.setBackgroundResource(R.drawable.shape_team_page_tab_info_bg_middle);
        }

        // The styling above is still applied for a guest, but the guest is sent to login and no
        // list request is made.
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        // A request still on the way for the former tab is dropped when it answers
        // (onGetContributionList), so the refresh it runs, or holds off for its load-more, ends here.
        mSrl.finishRefresh();
        mSrl.setEnableRefresh(true);
        // Passing isShowLoadingDialog resets mPage to 1 before the request, and the reply hides
        // the dialog.
        getContribution(true, false, false);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    private void getStatistics() {
        // With no presenter the request is skipped, not queued.
        if (mPresenter == null) {
            return;
        }

        mPresenter.getStatistics();
    }

    @Override
    public void onGetStatistics(TeamAgencyStatisticsBean bean) {
        // Each counter shows the zero string when its value is null or empty.
        mTvTotalContributionTimes.setText(StringUtils.notEmpty(bean.getContributeTotal()) ? bean.getContributeTotal() : getString(R.string.zero));
        mTvTodayNewMemberNumber.setText(StringUtils.notEmpty(bean.getTodayMemberTotal()) ? bean.getTodayMemberTotal() : getString(R.string.zero));
        mTvTodayActiveNumber.setText(StringUtils.notEmpty(bean.getTodayActiveMemberTotal()) ? bean.getTodayActiveMemberTotal() : getString(R.string.zero));
        mTvMyMemberNumber.setText(StringUtils.notEmpty(bean.getMemberTotal()) ? bean.getMemberTotal() : getString(R.string.zero));
    }

    private void getAnnouncement() {
        if (mPresenter == null) {
            return;
        }

        mPresenter.getAnnouncement();
    }

    @Override
    public void onGetAnnouncement(List<String> announcementList) {
        // The strip is shown and its list is refilled only when announcements exist. An empty or
        // missing list stops the flipper and hides the whole strip.
        if (ListUtils.notEmpty(announcementList)) {
            mLlAnnouncement.setVisibility(View.VISIBLE);
            mAnnouncementDatas.clear();
            // a single announcement is added twice so the flipper still has something to flip to
            if (ListUtils.isSize1(announcementList)) {
                // For example, ["A"] becomes ["A", "A"], while ["A", "B"] is copied once and stays
                // ["A", "B"].
                mAnnouncementDatas.addAll(announcementList);
            }
            mAnnouncementDatas.addAll(announcementList);
            mAnnouncementAdapter.notifyDataSetChanged();
            if (mAvf != null && !mAvf.isFlipping()) {
                mAvf.startFlipping();
            }
        } else {
            if (mAvf != null && mAvf.isFlipping()) {
                mAvf.stopFlipping();
            }
            mLlAnnouncement.setVisibility(View.GONE);
        }
    }

    /**
     * At each call site here exactly one of the three flags is true. The flags are stored before
     * the presenter check, so the reply handler sees this call's mode. The dialog and refresh
     * modes reset mPage to 1, and load-more increments it. For example, with pages 1 and 2 shown,
     * a load-more requests page 3.
     */
    private void getContribution(boolean isShowLoadingDialog, boolean isRefresh, boolean isLoadMore) {
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsLoadMore = isLoadMore;

        if (mPresenter == null) {
            // No request is made without a presenter. A pending pull refresh or load-more is ended
            // as failed so its spinner does not keep running.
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
            mPage++;
            // onGetContributionList turns refresh back on for both outcomes, so a pull cannot
            // reset mPage while a later page is pending.
            mSrl.setEnableRefresh(false);
        }

        mPresenter.getContribution(mPage, mPerPage, mContributionType);
    }

    @Override
    public void onGetContribution(int type, TeamAgencyListBean bean) {
        // A reply for a tab the user has since left is dropped, so its totals do not overwrite the
        // current tab's summary.
        if (type != mContributionType) {
            return;
        }
        // Fills the two placeholder strings with the member total and getEfferUv, each falling
        // back to the zero string.
        mTvTabInfoMemberNumbers.setText(getString(R.string.team_agency_placeholder_tab_info_member_numbers, StringUtils.notEmpty(bean.getMemberTotal()) ? bean.getMemberTotal() : getString(R.string.zero)));
        mTvTabInfoContributionTimes.setText(getString(R.string.team_agency_placeholder_tab_info_contribution_times, StringUtils.notEmpty(bean.getEfferUv()) ? bean.getEfferUv() : getString(R.string.zero)));
    }

    @Override
    public void onGetContributionList(int type, boolean success, List<TeamAgencyListBean.ListBean> list) {
        if (type != mContributionType) {
            return;
        }
        if (success) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mAdapter.loadMoreComplete();
                    // New rows are placed after the header views and the current rows. With 1
                    // header and 20 rows, 10 new rows take adapter positions 21–30.
                    int firstPosition = mAdapter.getHeaderLayoutCount() + mContributionList.size();
                    int itemCount = list.size();
                    mContributionList.addAll(list);
                    mAdapter.notifyItemRangeInserted(firstPosition, itemCount);
                } else {
                    // An empty page marks the end, so no further load-more is requested until the
                    // list is refreshed.
                    mAdapter.loadMoreEnd();
                }
                mSrl.setEnableRefresh(true);
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                }
                // The list is cleared even when the new page is empty, so the empty view replaces
                // stale rows.
                mContributionList.clear();
                if (ListUtils.notEmpty(list)) {
                    mContributionList.addAll(list);
                    mAdapter.setNewData(mContributionList);
                    // Stops load-more from triggering when the first page does not fill the
                    // screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                // Steps mPage back so the retried load-more asks for the same page again. For
                // example, a failed page-3 request leaves mPage at 2.
                mPage--;
                mSrl.setEnableRefresh(true);
            } else {
                // A failed first page leaves the old rows in place and only ends the dialog or
                // refresh animation.
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(false);
                }
            }
        }
    }

    /**
     * A guest is sent to login. Otherwise the channel is remembered and the invite data is
     * requested behind a dialog that onInvite hides.
     */
    private void invite(int type) {
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(mActivity);
        } else {
            if (mPresenter == null) {
                return;
            }
            mInviteType = type;
            showLoadingDialog();
            mPresenter.invite();
        }
    }

    @Override
    public void onInvite(boolean success, InviteBean inviteBean) {
        // The dialog is hidden for both outcomes; on failure nothing is shared or copied. Case 3
        // copies getInviteContentLink, not the url that the two share cases send.
        hideLoadingDialog();
        if (success) {
            String inviteTitle = inviteBean.getTitle();
            String inviteDescribe = inviteBean.getDescribe();
            String shareImg = inviteBean.getShare_img();
            String inviteUrl = inviteBean.getUrl();
            String inviteTextLink = inviteBean.getInviteContentLink();
            switch (mInviteType) {
                case 1:
                    WxUtils.getInstance().shareWebpageToWx(inviteUrl, inviteTitle, inviteDescribe, shareImg, SendMessageToWX.Req.WXSceneTimeline);
                    break;
                case 2:
                    QQUtils.getInstance().shareWebpageToQQ(mActivity, inviteUrl, inviteTitle, inviteDescribe, shareImg, getString(R.string.app_name));
                    break;
                case 3:
                    ClipboardUtils.copyTextToClipboard(mActivity, inviteTextLink);
                    showToast(R.string.toast_invite_link_to_clipboard);
                    break;
            }
        }
    }

}
