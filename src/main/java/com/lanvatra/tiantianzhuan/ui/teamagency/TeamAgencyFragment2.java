/*
 * Runs the team screen for agency users: a header with four totals, rotating announcements, two
 * tabs (contribution and member) each with a role filter popup, and a paged member list under it.
 * Each load asks mPresenter for data, and the view callbacks named onGet… write the answers into
 * the header, the popups and the list. getMemberList stores mIsShowLoadingDialog and mIsLoadMore
 * before each list request, and the list callbacks read them to decide whether to hide the loading
 * dialog, end a pull-to-refresh or append a page. Login state gates most of it: EventBus login
 * events reload, logout blanks the screen, and actions that need a login open LoginActivity
 * instead.
 */
package com.lanvatra.tiantianzhuan.ui.teamagency;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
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
import com.lanvatra.tiantianzhuan.adapter.CommonFilterAdapter;
import com.lanvatra.tiantianzhuan.adapter.TeamAnnouncementAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMvpFragment;
import com.lanvatra.tiantianzhuan.bean.CommonFilterBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyListBean;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyStatisticsBean;
import com.lanvatra.tiantianzhuan.dialog.InviteDialogFragment;
import com.lanvatra.tiantianzhuan.event.ContinueInviteEvent;
import com.lanvatra.tiantianzhuan.event.LogoutEvent;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.event.WXLoginEvent;
import com.lanvatra.tiantianzhuan.ui.contributionpreview.ContributionPreviewActivity;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.popup.CustomPopupWindow;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.lanvatra.tiantianzhuan.widget.recyclerview.brvah.BrvahLoadMoreView2;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队（代理模式）
 *
 */

public class TeamAgencyFragment2 extends BaseMvpFragment<TeamAgencyPresenter, TeamAgencyModel> implements TeamAgencyContract.IView, View.OnClickListener {

    @BindView(R.id.srl_team)
    SmartRefreshLayout mSrl;
    @BindView(R.id.tv_team_invite)
    TextView mTvInvite;
    @BindView(R.id.rv_team)
    RecyclerView mRv;

    /**
     * Header views, bound in initHeaderView when the list header is inflated; they stay null until
     * initRecyclerView has run, and the callbacks and tab code use them without checks.
     */
    private TextView mTvTotalContribution, mTvTodayContribution, mTvTodayNewNumber, mTvMemberNumber, mTvContributionInfo, mTvMemberInfo;
    private TextView mTvTabContribution, mTvTabMember, mTvContributionFilter, mTvMemberFilter;
    /**
     * Filter entries for the two tabs, stored by onGetContributionFilter and onGetMemberFilter;
     * they are null until those run, so the popups and selection code guard with ListUtils.
     */
    private List<CommonFilterBean> mContributionFilterDatas, mMemberFilterDatas;
    /**
     * Each popup is built on its first show and reused after that; its adapter wraps whichever
     * filter list was stored at that moment.
     */
    private CustomPopupWindow mContributionFilterPw, mMemberFilterPw;
    private LinearLayout mLlAnnouncement, mLlContributionInfo, mLlMemberInfo;
    /**
     * Handed to TeamAnnouncementAdapter in initHeaderView and refilled in place by
     * onGetAnnouncement, which then notifies the adapter.
     */
    private List<String> mAnnouncementDatas = new ArrayList<String>();
    private AdapterViewFlipper mAvf;
    private TeamAnnouncementAdapter mAnnouncementAdapter;
    private TeamAgencyAdapter mAdapter;
    /**
     * Backing list for TeamAgencyAdapter; the list callbacks clear, fill or append to it and then
     * notify the adapter.
     */
    private List<TeamAgencyListBean.ListBean> mMemberList = new ArrayList();
    /**
     * mSelectedTabIndex is 0 for the contribution tab and 1 for the member tab. mPage is the
     * 1-based page sent with the next list request, and mPerPage is the page size.
     */
    private int mSelectedTabIndex, mPage = 1, mPerPage = ListPager.PER_PAGE;
    /**
     * Mode of the latest getMemberList call, read back by onGetContributionList and
     * onGetMemberList.
     */
    private boolean mIsShowLoadingDialog, mIsLoadMore;


    public static TeamAgencyFragment2 newInstance() {
        return new TeamAgencyFragment2();
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below get
        // events for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAvf is null until the header is inflated; flipping resumes here after onPause stopped
        // it.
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
     * Runs only for a logged-in agency user: it turns pull-to-refresh back on and reloads totals
     * and page 1 of the current tab. No loading dialog is shown, so the list callback calls
     * finishRefresh instead.
     */
    private void onLoginEvent() {
        if (LoginUtils.isLogin() && LoginUtils.isAgency()) {
            mSrl.setEnableRefresh(true);
            getStatistics();
            getMemberList(false, true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Puts the four totals back to the zero string, clears both info lines and the list, and
        // turns off pull-to-refresh. The filter labels and tags are left as they were.
        mSrl.setEnableRefresh(false);
        mTvTotalContribution.setText(R.string.zero);
        mTvTodayContribution.setText(R.string.zero);
        mTvTodayNewNumber.setText(R.string.zero);
        mTvMemberNumber.setText(R.string.zero);
        mTvContributionInfo.setText(null);
        mTvMemberInfo.setText(null);
        mMemberList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueInviteEvent(ContinueInviteEvent event) {
        // Users who are not logged in or not agencies get no invite dialog from this event.
        if (!LoginUtils.isLogin() || !LoginUtils.isAgency()) {
            return;
        }
        showInviteDialog();
    }

    /**
     * 外部调用的刷新数据方法
     */
    public void refreshData() {
        // Same three reloads as a pull-to-refresh, skipped for users who are not logged in or not
        // agencies.
        if (!LoginUtils.isLogin() || !LoginUtils.isAgency()) {
            return;
        }
        getAnnouncement();
        getStatistics();
        this.getMemberList(false, true, false);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mTvInvite.setOnClickListener(this);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads everything. The list request passes refresh=true, so its callback
                // ends this refresh animation with the matching success flag.
                getAnnouncement();
                getStatistics();
                getMemberList(false, true, false);
            }
        });

        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Filters and announcements are fetched whatever the login state. Totals and the first
        // list page load only for a logged-in agency, and setTabSelected(0) starts that page with
        // the loading dialog.
        this.getContributionFilter();
        this.getMemberFilter();
        this.getAnnouncement();
        if (!LoginUtils.isLogin() || !LoginUtils.isAgency()) {
            mSrl.setEnableRefresh(false);
        } else {
            this.getStatistics();
            setTabSelected(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the invite button plus the header views that initHeaderView registers with this
        // listener.
        switch (v.getId()) {
            case R.id.tv_team_invite:
                this.showInviteDialog();
                break;
            case R.id.iv_team_agency_contribution_total_arrow:
            case R.id.tv_team_agency_contribution_total:
                // The total-contribution label and arrow open the preview when logged in,
                // otherwise the login screen.
                startActivity(LoginUtils.isLogin() ? ContributionPreviewActivity.class : LoginActivity.class);
                break;
            case R.id.tv_team_agency_contribution_manage:
                setTabSelected(0);
                break;
            case R.id.tv_team_agency_member_manage:
                setTabSelected(1);
                break;
            case R.id.tv_team_agency_contribution_filter:
                showContributionFilterPW();
                break;
            case R.id.tv_team_agency_member_filter:
                showMemberFilterPW();
                break;
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Sets up the list: it adds the header and the empty view, turns on load-more and opens
        // member details on click. setHeaderAndEmpty(true) keeps the header on screen while the
        // empty view shows.
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(layoutManager);
        mAdapter = new TeamAgencyAdapter(mMemberList);
        // header view
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_team_agency_header, mRv, false);
        initHeaderView(headerView);
        mAdapter.addHeaderView(headerView);
        // empty view
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_team, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setHeaderAndEmpty(true);
        // load more
        mAdapter.setLoadMoreView(new BrvahLoadMoreView2());
        // Asks for the next page in load-more mode (no dialog, no page reset).
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMemberList(false, false, true);
            }
        }, mRv);
        // click
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mMemberList, so a position
                // outside the list is ignored.
                if (!ListUtils.notEmpty(mMemberList) || mMemberList.size() <= position) {
                    return;
                }
                // Opens member detail with the clicked entry's member id.
                ActivityManagers.startMemberDetail(mActivity, mMemberList.get(position).getMemberId());
            }
        });

        mRv.setAdapter(mAdapter);
    }

    /**
     * 初始化头部视图
     *
     * @param view
     */
    private void initHeaderView(View view) {
        // Binds the header's views into fields; they are inflated with mRv as parent but not
        // attached, and the adapter adds them as its header.
        mTvTotalContribution = view.findViewById(R.id.tv_team_agency_contribution_total_amount);
        TextView tvTotalContributionLabel = view.findViewById(R.id.tv_team_agency_contribution_total);
        ImageView ivTotalContributionArrow = view.findViewById(R.id.iv_team_agency_contribution_total_arrow);
        mTvTodayContribution = view.findViewById(R.id.tv_team_agency_contribution_today_amount);
        mTvTodayNewNumber = view.findViewById(R.id.tv_team_agency_today_new_number);
        mTvMemberNumber = view.findViewById(R.id.tv_team_agency_member_number);
        mLlAnnouncement = view.findViewById(R.id.ll_team_announcement_container);
        mAvf = view.findViewById(R.id.avf_team_announcement);
        mTvTabContribution = view.findViewById(R.id.tv_team_agency_contribution_manage);
        mTvTabMember = view.findViewById(R.id.tv_team_agency_member_manage);
        mLlContributionInfo = view.findViewById(R.id.ll_team_agency_contribution_info);
        mTvContributionInfo = view.findViewById(R.id.tv_team_agency_contribution_info);
        mTvContributionFilter = view.findViewById(R.id.tv_team_agency_contribution_filter);
        mLlMemberInfo = view.findViewById(R.id.ll_team_agency_member_info);
        mTvMemberInfo = view.findViewById(R.id.tv_team_agency_member_info);
        mTvMemberFilter = view.findViewById(R.id.tv_team_agency_member_filter);

        // All six use this fragment as their listener, so their clicks are handled by the switch
        // in onClick.
        tvTotalContributionLabel.setOnClickListener(this);
        ivTotalContributionArrow.setOnClickListener(this);
        mTvTabContribution.setOnClickListener(this);
        mTvTabMember.setOnClickListener(this);
        mTvContributionFilter.setOnClickListener(this);
        mTvMemberFilter.setOnClickListener(this);

        // One Typeface loaded from the assets font is shared by the four number fields.
        Typeface typefaceNumber = Typeface.createFromAsset(mActivity.getAssets(), "fonts/BEBAS.ttf");
        mTvTotalContribution.setTypeface(typefaceNumber);
        mTvTodayContribution.setTypeface(typefaceNumber);
        mTvTodayNewNumber.setTypeface(typefaceNumber);
        mTvMemberNumber.setTypeface(typefaceNumber);

        // The flipper's adapter reads mAnnouncementDatas, which onGetAnnouncement fills later.
        mAnnouncementAdapter = new TeamAnnouncementAdapter(mAnnouncementDatas);
        mAvf.setAdapter(mAnnouncementAdapter);
    }

    /**
     * 设置Tab选中样式
     *
     * @param index
     */
    private void setTabSelected(int index) {
        // Styles both tabs from index and shows only that tab's info panel. For example, index 1
        // gives the member tab the selected background and red text, shows mLlMemberInfo and hides
        // mLlContributionInfo. The tab changes even when logged out, but then the login screen
        // opens and no data is loaded; otherwise page 1 loads with the loading dialog.
        mSelectedTabIndex = index;
        mTvTabContribution.setBackgroundResource(index == 0 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabContribution.setTextColor(ContextCompat.getColor(mActivity, index == 0 ? R.color.color_ff483c : R.color.color_202020));
        ViewUtils.setIsVisible(mLlContributionInfo, index == 0);
        mTvTabMember.setBackgroundResource(index == 1 ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
        mTvTabMember.setTextColor(ContextCompat.getColor(mActivity, index == 1 ? R.color.color_ff483c : R.color.color_202020));
        ViewUtils.setIsVisible(mLlMemberInfo, index == 1);

        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        getMemberList(true, false, false);
    }

    /**
     * 展示筛选窗
     */
    private void showContributionFilterPW() {
        // The popup opens only when logged in and once filter entries exist; otherwise tapping
        // does nothing or goes to login.
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (ListUtils.isEmpty(mContributionFilterDatas)) {
            return;
        }
        if (mContributionFilterPw == null) {
            // Built only on first use; later calls skip straight to showPw.
            mContributionFilterPw = new CustomPopupWindow.Builder(mActivity)
                    .contentView(R.layout.popupwindow_common_filter)
                    .width(90)
                    .build();

            // rv
            RecyclerView rv = mContributionFilterPw.findViewById(R.id.rv_common_filter);
            rv.setLayoutManager(new WrapLinearLayoutManager(mActivity));
            CommonFilterAdapter adapter = new CommonFilterAdapter(mContributionFilterDatas);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The popup is dismissed before any checks, so a repeat pick still closes it.
                    dismissPw(mContributionFilterPw);
                    if (!ListUtils.isEmpty(mContributionFilterDatas) && mContributionFilterDatas.size() > position) {
                        CommonFilterBean bean = mContributionFilterDatas.get(position);
                        Integer tag = (Integer) mTvContributionFilter.getTag();
                        // If the picked entry's id equals the id in the tag, nothing changes and
                        // no reload is sent.
                        if (tag != null && tag == bean.getId()) {
                            return;
                        }
                        // Marks only the picked entry as selected. For example, picking position 2
                        // of four entries sets entry 2 to true and entries 0, 1 and 3 to false.
                        for (int i = 0, size = mContributionFilterDatas.size(); i < size; i++) {
                            mContributionFilterDatas.get(i).setSelected(i == position);
                        }
                        adapter.notifyDataSetChanged();
                        mTvContributionFilter.setText(bean.getText());
                        // The tag now holds the new id, which getMemberList sends as roleId; page
                        // 1 is then reloaded with the loading dialog.
                        mTvContributionFilter.setTag(bean.getId());
                        getMemberList(true, false, false);
                    }
                }
            });

            rv.setAdapter(adapter);
        }

        // show
        showPw(mContributionFilterPw, mTvContributionFilter, Gravity.END);
    }

    /**
     * 展示筛选窗
     */
    private void showMemberFilterPW() {
        // Same rules as the contribution popup, working on the member filter list and label.
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (ListUtils.isEmpty(mMemberFilterDatas)) {
            return;
        }
        if (mMemberFilterPw == null) {
            mMemberFilterPw = new CustomPopupWindow.Builder(mActivity)
                    .contentView(R.layout.popupwindow_common_filter)
                    .width(90)
                    .build();

            // rv
            RecyclerView rv = mMemberFilterPw.findViewById(R.id.rv_common_filter);
            rv.setLayoutManager(new WrapLinearLayoutManager(mActivity));
            CommonFilterAdapter adapter = new CommonFilterAdapter(mMemberFilterDatas);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    dismissPw(mMemberFilterPw);
                    if (!ListUtils.isEmpty(mMemberFilterDatas) && mMemberFilterDatas.size() > position) {
                        CommonFilterBean bean = mMemberFilterDatas.get(position);
                        Integer tag = (Integer) mTvMemberFilter.getTag();
                        // A pick that matches the current tag id only closes the popup.
                        if (tag != null && tag == bean.getId()) {
                            return;
                        }
                        for (int i = 0, size = mMemberFilterDatas.size(); i < size; i++) {
                            mMemberFilterDatas.get(i).setSelected(i == position);
                        }
                        adapter.notifyDataSetChanged();
                        mTvMemberFilter.setText(bean.getText());
                        mTvMemberFilter.setTag(bean.getId());
                        // The reload uses mSelectedTabIndex to pick the request, reading roleId
                        // from the tag just set.
                        getMemberList(true, false, false);
                    }
                }
            });

            rv.setAdapter(adapter);
        }

        // show
        showPw(mMemberFilterPw, mTvMemberFilter, Gravity.END);
    }

    private void showInviteDialog() {
        // A logged-out user is sent to login instead of seeing the dialog.
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        InviteDialogFragment dialogFragment = new InviteDialogFragment();
        dialogFragment.setOnClickListener(new InviteDialogFragment.OnClickListener() {
            @Override
            public void onWXFriendsClick() {
                // Each share button passes its own code to ActivityManagers.startInvite; the
                // QR-code button asks the presenter for a URL instead.
                ActivityManagers.startInvite(mActivity, 1);
            }

            @Override
            public void onWXMomentsClick() {
                ActivityManagers.startInvite(mActivity, 2);
            }

            @Override
            public void onQQFriendsClick() {
                ActivityManagers.startInvite(mActivity, 3);
            }

            @Override
            public void onQRCodeClick() {
                getFaceToFaceInviteUrl();
            }
        });
        // The dialog goes in the child fragment manager, tagged with this class's simple name.
        dialogFragment.show(getChildFragmentManager(), this.getClass().getSimpleName());
    }

    private void getFaceToFaceInviteUrl() {
        if (mPresenter == null) {
            return;
        }
        // The dialog shown here is hidden in onGetFaceToFaceInviteUrl on both success and failure.
        showLoadingDialog();
        mPresenter.getFaceToFaceInviteUrl();
    }

    @Override
    public void onGetFaceToFaceInviteUrl(boolean success, String webViewUrl) {
        hideLoadingDialog();
        if (success) {
            // Only a successful answer opens the web page, titled with the face-to-face invite
            // string.
            ActivityManagers.startCommonWeb(mActivity, getString(R.string.title_face_to_face_invite), webViewUrl);
        }
    }

    private void getContributionFilter() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getContributionFilter();
    }

    @Override
    public void onGetContributionFilter(List<CommonFilterBean> list) {
        // Stores the list (possibly null or empty) and, if it has entries, puts the first entry's
        // text and id on the filter label. That id becomes the default roleId for contribution
        // requests.
        mContributionFilterDatas = list;
        if (ListUtils.notEmpty(mContributionFilterDatas) && mContributionFilterDatas.size() > 0) {
            mTvContributionFilter.setText(mContributionFilterDatas.get(0).getText());
            mTvContributionFilter.setTag(mContributionFilterDatas.get(0).getId());
        }
    }

    private void getMemberFilter() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getMemberFilter();
    }

    @Override
    public void onGetMemberFilter(List<CommonFilterBean> list) {
        // Same for the member tab: the first entry's text and id become the label and default
        // roleId.
        mMemberFilterDatas = list;
        if (ListUtils.notEmpty(mMemberFilterDatas) && mMemberFilterDatas.size() > 0) {
            mTvMemberFilter.setText(mMemberFilterDatas.get(0).getText());
            mTvMemberFilter.setTag(mMemberFilterDatas.get(0).getId());
        }
    }

    private void getStatistics() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getStatistics();
    }

    @Override
    public void onGetStatistics(TeamAgencyStatisticsBean bean) {
        // An empty value for any total falls back to the zero string.
        mTvTotalContribution.setText(StringUtils.notEmpty(bean.getContributeTotal()) ? bean.getContributeTotal() : getString(R.string.zero));
        mTvTodayContribution.setText(StringUtils.notEmpty(bean.getTodayContributeTotal()) ? bean.getTodayContributeTotal() : getString(R.string.zero));
        mTvTodayNewNumber.setText(StringUtils.notEmpty(bean.getTodayMemberTotal()) ? bean.getTodayMemberTotal() : getString(R.string.zero));
        mTvMemberNumber.setText(StringUtils.notEmpty(bean.getMemberTotal()) ? bean.getMemberTotal() : getString(R.string.zero));
    }

    private void getAnnouncement() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.getAnnouncement();
    }

    @Override
    public void onGetAnnouncement(List<String> datas) {
        // A null or empty list stops the flipper and hides the announcement row.
        if (!ListUtils.notEmpty(datas)) {
            if (mAvf != null && mAvf.isFlipping()) {
                mAvf.stopFlipping();
            }
            mLlAnnouncement.setVisibility(View.GONE);
        } else {
            mLlAnnouncement.setVisibility(View.VISIBLE);
            mAnnouncementDatas.clear();
            // A single announcement is added twice so the flipper has two items to switch between.
            // For example, ["A"] becomes ["A","A"], while ["A","B"] stays as two items.
            if (ListUtils.isSize1(datas)) {
                mAnnouncementDatas.addAll(datas);// 只有1条公告，需要展示两条数据
            }
            mAnnouncementDatas.addAll(datas);
            mAnnouncementAdapter.notifyDataSetChanged();
            if (mAvf != null && !mAvf.isFlipping()) {
                // The flipper is started only if it is not already flipping.
                mAvf.startFlipping();
            }
        }
    }

    /**
     * Three modes: loading (page 1 with dialog), refresh (page 1, ends a pull) and loadMore (next
     * page). The flags are stored before the presenter check so the callbacks see this call's
     * mode. Without a presenter, a pending refresh or load-more is ended as failed.
     */
    private void getMemberList(boolean loading, boolean refresh, boolean loadMore) {
        mIsShowLoadingDialog = loading;
        mIsLoadMore = loadMore;
        if (mPresenter == null) {
            if (refresh) {
                mSrl.finishRefresh(false);
            }
            if (loadMore) {
                mAdapter.loadMoreFail();
            }
            return;
        }
        if (loading) {
            // Loading and refresh both reset to page 1; the list callbacks then replace the list
            // rather than append to it.
            mPage = 1;
            showLoadingDialog();
        }
        if (refresh) {
            mPage = 1;
        }
        if (loadMore) {
            // For example, with page 1 shown, load-more asks for page 2; if it fails, the callback
            // puts mPage back to 1. Pull-to-refresh stays off until the callback turns it back on.
            mPage++;
            mSrl.setEnableRefresh(false);// 加载更多时禁止使用下拉功能
        }
        if (mSelectedTabIndex == 0) {
            // The tag holds the id of a filter entry once onGetContributionFilter or a click in
            // the filter popup has set it. The id is sent as roleId; before that (the filters may
            // still be on the way, or empty) roleId is 0.
            int roleId = mTvContributionFilter.getTag() == null ? 0 : (int) mTvContributionFilter.getTag();
            mPresenter.getContribution(mPage, mPerPage, roleId);
        } else {
            // Member requests read roleId from the member filter's tag with the same rule: 0 while
            // unset.
            int roleId = mTvMemberFilter.getTag() == null ? 0 : (int) mTvMemberFilter.getTag();
            mPresenter.getMember(mPage, mPerPage, roleId);
        }
    }

    @Override
    public void onGetContribution(int roleId, TeamAgencyListBean listBean) {
        // Fills the contribution info line from the member total and EfferUv, each falling back to
        // the zero string.
        mTvContributionInfo.setText(mActivity.getString(R.string.team_agency_placeholder_contribution_info,
                StringUtils.notEmpty(listBean.getMemberTotal()) ? listBean.getMemberTotal() : getString(R.string.zero),
                StringUtils.notEmpty(listBean.getEfferUv()) ? listBean.getEfferUv() : getString(R.string.zero)));
    }

    @Override
    public void onGetContributionList(int roleId, boolean success, List<TeamAgencyListBean.ListBean> datas) {
        // On success in load-more mode, a non-empty page is appended and an empty page marks the
        // list as ended. Otherwise the dialog is hidden or the refresh is ended, and the list is
        // replaced.
        if (success) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    mAdapter.loadMoreComplete();
                    // Insert positions count the header rows. For example, with 1 header and 20
                    // members, 20 new rows are inserted from position 21 with a count of 20.
                    int positionStart = mAdapter.getHeaderLayoutCount() + mMemberList.size();
                    int itemCount = datas.size();
                    mMemberList.addAll(datas);
                    mAdapter.notifyItemRangeInserted(positionStart, itemCount);
                } else {
                    mAdapter.loadMoreEnd();
                }
                mSrl.setEnableRefresh(true);// 加载更多完成后允许使用下拉功能
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                }
                // The list is cleared first; with no data, setNewData is skipped and
                // notifyDataSetChanged leaves the empty view showing.
                mMemberList.clear();
                if (ListUtils.notEmpty(datas)) {
                    mMemberList.addAll(datas);
                    mAdapter.setNewData(mMemberList);
                    // Load-more is turned off when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed load-more shows the failure state and takes back the page increment so the
            // retry asks for the same page.
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                mPage--;
                mSrl.setEnableRefresh(true);// 加载更多失败时允许使用下拉功能
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(false);
                }
            }
        }
    }

    @Override
    public void onGetMember(TeamAgencyListBean listBean) {
        // Fills the member info line with the member total, or the zero string if it is empty.
        mTvMemberInfo.setText(mActivity.getString(R.string.team_agency_placeholder_member_info,
                StringUtils.notEmpty(listBean.getMemberTotal()) ? listBean.getMemberTotal() : getString(R.string.zero)));
    }

    @Override
    public void onGetMemberList(boolean success, List<TeamAgencyListBean.ListBean> datas) {
        if (success) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    mAdapter.loadMoreComplete();
                    int positionStart = mAdapter.getHeaderLayoutCount() + mMemberList.size();
                    int itemCount = datas.size();
                    mMemberList.addAll(datas);
                    mAdapter.notifyItemRangeInserted(positionStart, itemCount);
                } else {
                    mAdapter.loadMoreEnd();
                }
                mSrl.setEnableRefresh(true);// 加载更多完成后允许使用下拉功能
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(true);
                }
                mMemberList.clear();
                if (ListUtils.notEmpty(datas)) {
                    mMemberList.addAll(datas);
                    mAdapter.setNewData(mMemberList);
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                mPage--;
                mSrl.setEnableRefresh(true);// 加载更多失败时允许使用下拉功能
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    mSrl.finishRefresh(false);
                }
            }
        }
    }

}
