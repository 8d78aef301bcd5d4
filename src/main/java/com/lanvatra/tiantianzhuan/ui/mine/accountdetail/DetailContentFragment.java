/*
 * Shows one tab of account income records in a paged list with pull-to-refresh. A pull-down,
 * autoRefresh or a load-more from the adapter goes through the private getAccountDetails. That
 * method sets the page number, notes in mIsLoadMore which kind of request it sent, and asks
 * DetailContentPresenter for the page. The presenter answers through the public getAccountDetails
 * overload, which reads that flag to either append a page or replace the whole list. mDatas, mPage
 * and mIsLoadMore are shared by both halves, and a single flag records only the latest request.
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
import com.lanvatra.tiantianzhuan.adapter.DetailContentAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpFragment;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.lanvatra.tiantianzhuan.widget.recyclerview.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DetailContentFragment extends BaseMutilStatusMvpFragment<DetailContentPresenter, DetailContentModel> implements DetailContentContract.IView {
    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;
    @BindView(R.id.srl_content_message)
    SmartRefreshLayout srlContentMessage;

    private DetailContentAdapter mAdapter;
    /**
     * List given to the adapter; a load-more appends to it, a refresh clears and refills it.
     */
    private List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; reset on refresh, raised before a load-more
     * and lowered again if that load-more fails.
     */
    private int mPage = 1;
    private int mPerPage = ListPager.PER_PAGE;
    /**
     * Set when a request is sent and read when its reply arrives, to tell a load-more reply from a
     * refresh reply.
     */
    private boolean mIsLoadMore;
    private String tabId;//消息的标签

    /**
     * tabId travels in the arguments Bundle and is read back in initView; it picks which records
     * the server returns and which empty text is shown.
     */
    public static DetailContentFragment newInstance(String tabId) {
        DetailContentFragment fragment =new DetailContentFragment();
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
        // tabId has to be read here, before initRecyclerView runs, because the empty-view text
        // there switches on it.
        if (getArguments() != null) {
            tabId = getArguments().getString("tabId");
        }
        // Every pull-down, and the autoRefresh in initData, starts again from page one.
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
        // autoRefresh fires the refresh listener set in initView, so the first page loads on start
        // only when a tab id was given.
        if (StringUtils.notEmpty(tabId)) {
            srlContentMessage.autoRefresh();
        }
    }

    private void initRecyclerView() {
        rvContentMessage.setLayoutManager(mLinearLayoutManager);
        MyItemDecoration decoration = new MyItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        rvContentMessage.addItemDecoration(decoration);
        // The adapter is built on mDatas, and the reply handler reports each change to it with
        // notify calls.
        mAdapter = new DetailContentAdapter(mDatas);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_account_detail, rvContentMessage, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_data);
        // Only tab ids 100 and 103 get their own message; any other id keeps the layout's default
        // text.
        switch (tabId){
            case "100"://100备注全部
                tvEmpty.setText("没有全部收益");
                break;
            case "103"://103备注其他
                tvEmpty.setText("没有其他收益");
                break;
        }
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        // Reaching the end of the list asks for the next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAccountDetails(false, true);
            }
        }, rvContentMessage);
        rvContentMessage.setAdapter(mAdapter);
    }

    /**
     * 获取账户明细数据
     * isRefresh 刷新数据
     * isLoadMore 加载更多
     */
    private void getAccountDetails(boolean isRefresh, boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // Without a presenter no reply will ever come, so the refresh spinner or load-more footer
        // is closed at once as failed.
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
            // Pull-to-refresh is turned off while a page loads so a refresh cannot reset mPage
            // mid-request; both reply paths turn it back on.
            srlContentMessage.setEnableRefresh(false);
        }
        if (mPresenter == null){
            return;
        }
        // Page and size go out as strings, for example "2" and the PER_PAGE value.
        mPresenter.requestAccountDetails(tabId, mPage + "", mPerPage + "");
    }

    /**
     * Called by DetailContentPresenter; a null or empty list on success means there are no
     * records.
     */
    @Override
    public void getAccountDetails(boolean isSuccess, List<AccountDetailsBean.ListBean> list) {
        if (isSuccess) {
            if (mIsLoadMore) {//加载更多
                if (ListUtils.notEmpty(list)) {
                    mAdapter.loadMoreComplete();
                    // Adapter position of the first new row: headers plus existing rows. With no
                    // header and 20 rows this gives 20, so a 20-item page fills positions 20 to
                    // 39.
                    int start = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int count = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(start, count);
                } else {
                    // An empty page ends paging, and the footer shows that there is nothing more.
                    mAdapter.loadMoreEnd();
                }
                if (null != srlContentMessage) {
                    srlContentMessage.setEnableRefresh(true);
                }
            } else {//刷新
                if (null != srlContentMessage) {
                    srlContentMessage.finishRefresh(true);
                }
                // A refresh replaces every row; if the result is empty, mDatas stays empty and the
                // adapter's empty view is shown.
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {//有数据
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    // Turns off load-more when the first page does not fill the visible list.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {//结果网络请求失败
            if (mIsLoadMore) {//加载更多
                mAdapter.loadMoreFail();
                // Undoes the earlier increment so a retry asks for the same page: a failed page 2
                // sets mPage back to 1, and the next load-more asks for 2 again.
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
        // Data loading starts from initData through autoRefresh, not when the fragment is shown.
        return false;
    }
}
