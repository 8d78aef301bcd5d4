/*
 * Shows income from sharing in a paged list with pull-to-refresh. Tapping a row opens the detail
 * screen for the row's article. Requests follow the same path as the other account tab: the
 * private getAccountDetails sets mPage and mIsLoadMore and calls DetailContentPresenter. The
 * public getAccountDetails reply then uses mIsLoadMore to choose between appending a page and
 * replacing the list. The empty-list text here is fixed, and tabId is read only when data loading
 * starts.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.adapter.ShareContentAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpFragment;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.lanvatra.tiantianzhuan.widget.recyclerview.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShareContentFragment extends BaseMutilStatusMvpFragment<DetailContentPresenter, DetailContentModel> implements DetailContentContract.IView {
    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;
    @BindView(R.id.srl_content_message)
    SmartRefreshLayout srlContentMessage;

    private ShareContentAdapter mAdapter;
    /**
     * List given to the adapter, and also the source of the article id and path when a row is
     * clicked.
     */
    private List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; reset on refresh, raised before a load-more
     * and lowered after a failed load-more.
     */
    private int mPage = 1;
    private int mPerPage = ListPager.PER_PAGE;
    /**
     * Set at request time and read in the reply handler to tell load-more replies from refresh
     * replies.
     */
    private boolean mIsLoadMore;
    private String tabId;//消息的标签

    /**
     * tabId is stored in the arguments Bundle and read back in initData before the first request.
     */
    public static ShareContentFragment newInstance(String tabId) {
        ShareContentFragment fragment = new ShareContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getNormalView() {
        return srlContentMessage;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Every pull-down, and the autoRefresh in initData, reloads from page one.
        srlContentMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAccountDetails(true, false);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // tabId is read here, after initRecyclerView, because list setup does not need it; the
        // first load runs only when arguments exist.
        if (getArguments() != null){
            tabId = getArguments().getString("tabId");
            srlContentMessage.autoRefresh();
        }
    }

    private void initRecyclerView() {
        rvContentMessage.setLayoutManager(mLinearLayoutManager);
        MyItemDecoration decoration = new MyItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        rvContentMessage.addItemDecoration(decoration);
        mAdapter = new ShareContentAdapter(mDatas);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_account_detail, rvContentMessage, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_data);
        tvEmpty.setText("没有分享收益");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        // Reaching the end of the list requests the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAccountDetails(false, true);
            }
        }, rvContentMessage);
        // Opens the article detail screen, using the clicked position to take the row's article id
        // and jump path from mDatas.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int articleId = mDatas.get(position).getArticleId();
                ActivityManagers.startNewsDetail(mActivity, articleId, mDatas.get(position).getArticleJumpPath());
            }
        });
        rvContentMessage.setAdapter(mAdapter);
    }

    /**
     * 获取账户明细数据
     * isRefresh 刷新数据
     * isLoadMore 加载更多
     */
    private void getAccountDetails(boolean isRefresh, boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // With no presenter no reply will come, so the spinner or footer is closed at once as
        // failed.
        if (null == mPresenter) {
            if (isRefresh) {
                srlContentMessage.finishRefresh(false);
            }
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            }
            return;
        }
        if (isRefresh) {
            mPage = 1;
        }
        if (isLoadMore) {
            mPage++;
            // Refresh stays off while a page loads so mPage cannot be reset mid-request; both
            // reply paths turn it back on.
            srlContentMessage.setEnableRefresh(false);
        }
        if (mPresenter == null){
            return;
        }
        mPresenter.requestAccountDetails(tabId, mPage + "", mPerPage + "");
    }

    /**
     * Reply from DetailContentPresenter; on success a null or empty list means no records.
     */
    @Override
    public void getAccountDetails(boolean isSuccess, List<AccountDetailsBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {//加载更多
                if (ListUtils.notEmpty(list)) {
                    mAdapter.loadMoreComplete();
                    // First new adapter position is headers plus existing rows; for example, 0
                    // headers and 40 rows place a 20-item page at 40 to 59.
                    int start = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int count = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(start, count);
                } else {
                    // A successful but empty page means there is nothing more, so paging stops.
                    mAdapter.loadMoreEnd();
                }
                if (null != srlContentMessage) {
                    srlContentMessage.setEnableRefresh(true);
                }
            } else {//刷新
                if (null != srlContentMessage) {
                    srlContentMessage.finishRefresh(true);
                }
                // A refresh drops every old row; an empty result leaves the adapter's empty view
                // showing.
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {//有数据
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {//结果网络请求失败
            if (mIsLoadMore) {//加载更多
                mAdapter.loadMoreFail();
                // Steps the page back so the next load-more asks for the same page that failed.
                mPage--;
                if (null != srlContentMessage) {
                    srlContentMessage.setEnableRefresh(true);
                }
            } else {//刷新
                if (null != srlContentMessage) {
                    srlContentMessage.finishRefresh(false);
                }
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_content_account_details;
    }

    /**
     * 是否为懒加载的Fragment
     * 懒加载的fragment，会在展示是获取数据
     */
    @Override
    public boolean isLazyFragment() {
        // Loading begins from initData through autoRefresh rather than when the fragment becomes
        // visible.
        return false;
    }
}
