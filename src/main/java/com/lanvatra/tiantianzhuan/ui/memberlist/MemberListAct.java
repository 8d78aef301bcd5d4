/*
 * Shows a paged list of members for the id passed in as first_member_id, with pull-to-refresh and
 * scroll-to-load-more. Every load goes through getMemberLists, which records in fields how it was
 * started and which page to ask for, then calls the presenter. The presenter's getMemberList
 * callback reads those fields to choose among appending rows, replacing the list, closing the
 * loading dialog or finishing the refresh animation. memberList is the adapter's own data list, so
 * edits to it plus a notify call change the screen.
 */
package com.lanvatra.tiantianzhuan.ui.memberlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MemberListAct extends BaseMutilStatusMvpActivity<MemberListPresenter, MemberListModel> implements MemberListContract.IView {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.srl_member_list)
    SmartRefreshLayout srlMemberList;
    @BindView(R.id.rv_member_list)
    RecyclerView rvMemberList;
    private MemberListAdapter memberListAdapter;
    /**
     * This list is shared with MemberListAdapter as its data, so row positions index straight into
     * it.
     */
    private List<MemberListBean.ListBean> memberList = new ArrayList<>();

    /**
     * These flags record the latest getMemberLists call. The response handler reads them, so they
     * describe whichever request was started last.
     */
    private boolean mIsShowLoadingDialog;
    private int mPage;
    private boolean mIsLoadMore;

    private String memberId;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_member_list;
    }

    @Override
    protected View getNormalView() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("徒弟");
        srlMemberList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMemberLists(false, true, false);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if(getIntent().getExtras() != null){
            memberId= getIntent().getStringExtra("first_member_id");
        }
        // When the user is not logged in, no request is made and pull-to-refresh is turned off, so
        // the list stays empty.
        if (LoginUtils.isLogin()) {
            getMemberLists(true, false, false);
        } else {
            srlMemberList.setEnableRefresh(false);
        }
    }

    /**
     * 获取成员列表
     * @param isShowLoadingDialog 是否显示加载圈
     * @param isRefresh 是否刷新
     * @param isLoadMore 是否加载更多
     */
    public void getMemberLists(boolean isShowLoadingDialog, boolean isRefresh, boolean isLoadMore) {
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsLoadMore = isLoadMore;
        // With no presenter, any refresh or load-more spinner is closed as failed, so it does not
        // keep spinning.
        if (mPresenter == null) {
            if (isRefresh) {
                srlMemberList.finishRefresh(false);
            }
            if (isLoadMore) {
                memberListAdapter.loadMoreFail();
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
        // Example: after a first load at page 1, two load-mores ask for pages 2 and 3, and a
        // refresh goes back to 1. Refresh is disabled while a next page is pending, so a refresh
        // cannot reset mPage mid-request; getMemberList turns it back on.
        if (isLoadMore) {
            mPage++;
            srlMemberList.setEnableRefresh(false);
        }

        // 105 is passed as linkType, and memberId is passed as linkId.
        mPresenter.getMemberList(105, mPage, memberId);
    }

    private void initRecyclerView() {
        rvMemberList.setLayoutManager(mLinearLayoutManager);
        memberListAdapter = new MemberListAdapter(memberList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, rvMemberList, false);
        memberListAdapter.setEmptyView(emptyView);
        memberListAdapter.setLoadMoreView(mLoadMoreView);
        // The adapter calls this when the list is scrolled to its end, which asks for the next
        // page.
        memberListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMemberLists(false, false, true);
            }
        }, rvMemberList);
        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local memberId shadows the field and holds the clicked row's id as text for
                // the detail screen.
                String memberId = "" + memberList.get(position).getMemberId();
                ActivityManagers.startAgencyApprenticeDetail(MemberListAct.this, memberId);
            }
        });
        rvMemberList.setAdapter(memberListAdapter);
    }

    @Override
    public void getMemberList(boolean isSuccess, List<MemberListBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    memberListAdapter.loadMoreComplete();
                    int headerLayoutCount = memberListAdapter.getHeaderLayoutCount();
                    // Example: with 20 rows, no headers and 10 new items, rows 20 to 29 are
                    // inserted without redrawing the existing ones.
                    int startPosition = memberList.size() + headerLayoutCount;
                    int count = list.size();
                    memberList.addAll(list);
                    memberListAdapter.notifyItemRangeInserted(startPosition, count);
                } else {
                    // An empty page ends load-more, so the adapter stops asking for further pages.
                    memberListAdapter.loadMoreEnd();
                }
                srlMemberList.setEnableRefresh(true);
            } else {
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    srlMemberList.finishRefresh(true);
                }
                // Clearing before adding makes a refresh replace the list rather than extend it.
                // An empty result leaves the list cleared, so the empty view shows.
                memberList.clear();
                if (ListUtils.notEmpty(list)) {
                    memberList.addAll(list);
                    memberListAdapter.setNewData(memberList);
                    // If the first page does not fill the screen, load-more is turned off.
                    memberListAdapter.disableLoadMoreIfNotFullPage();
                }
                memberListAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                memberListAdapter.loadMoreFail();
                // The increment is undone so that a retry asks for the same page. For example, a
                // failed page 3 puts mPage back to 2, and the next load-more asks for 3 again.
                mPage--;
                srlMemberList.setEnableRefresh(true);
            } else {
                // A failed first load or refresh keeps the rows already shown.
                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                } else {
                    srlMemberList.finishRefresh(false);
                }
            }
        }
    }
}
