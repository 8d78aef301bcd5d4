/*
 * Shows one pull-to-refresh, pageable list of account entries for the tab id it is created with,
 * using the DetailContent presenter and model. A pull, or the automatic refresh in initData,
 * resets to page 1 and asks the presenter for that page. Reaching the list's end asks for the next
 * page. The presenter answers through getAccountDetails(boolean, List), which replaces or appends
 * rows depending on the kind of request sent last. Pull-to-refresh is switched off while a next
 * page loads, so the shared mPage and mIsLoadMore are not reset mid-load.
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
import com.lanvatra.tiantianzhuan.adapter.ContriContentAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpFragment;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.lanvatra.tiantianzhuan.widget.recyclerview.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ContriContentFragment extends BaseMutilStatusMvpFragment<DetailContentPresenter, DetailContentModel>
        implements DetailContentContract.IView {
    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;
    @BindView(R.id.srl_content_message)
    SmartRefreshLayout srlContentMessage;


    private String tabId;
    private boolean mIsClickRefresh;
    private ContriContentAdapter mAdapter;
    private List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    /**
     * Number of the last requested page, starting at 1. It is reset to 1 on refresh and stepped
     * back by one when a load-more fails.
     */
    private int mPage = 1;
    private int mPerPage = ListPager.PER_PAGE;
    /**
     * Records the kind of the last request. The result callback gets only a flag and data, and
     * must know whether to append or replace.
     */
    private boolean mIsLoadMore;

    /**
     * The tab id travels in the arguments Bundle, which Android restores when the fragment is
     * recreated; initData reads it back.
     */
    public static ContriContentFragment newInstance(String tabId) {
        ContriContentFragment fragment = new ContriContentFragment();
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_content_account_details;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected View getNormalView() {
        return srlContentMessage;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        srlContentMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAccountDetails(true, false);
            }
        });
        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            tabId = getArguments().getString("tabId");
            // autoRefresh fires the refresh listener, so the first page loads through the same
            // path as a manual pull. Without arguments, tabId stays unset and nothing loads.
            srlContentMessage.autoRefresh();
        }
    }

    private void initRecyclerView() {
        rvContentMessage.setLayoutManager(mLinearLayoutManager);
        MyItemDecoration itemDecoration = new MyItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        rvContentMessage.addItemDecoration(itemDecoration);
        // The adapter is given mDatas, and the callback below edits that list and then notifies
        // the adapter.
        mAdapter = new ContriContentAdapter(mDatas);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_account_detail, rvContentMessage, false);
        TextView tvEmptyData = emptyView.findViewById(R.id.tv_empty_data);
        tvEmptyData.setText("没有贡献收益");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAccountDetails(false, true);
            }
        }, rvContentMessage);
        rvContentMessage.setAdapter(mAdapter);
    }

    private void getAccountDetails(boolean isRefresh, boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // With no presenter, the spinner that led to this call is stopped as failed, and the
        // method returns without touching mPage.
        if (mPresenter == null) {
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
        // mPage moves forward before the request, for example from 2 to 3, and the failure branch
        // of the callback steps it back to 2.
        if (isLoadMore) {
            mPage++;
            srlContentMessage.setEnableRefresh(false);
        }
        // Page and page size are sent as strings, for example "3" and the value of
        // ListPager.PER_PAGE.
        mPresenter.requestAccountDetails(tabId, "" + mPage, "" + mPerPage);
    }

    @Override
    public void getAccountDetails(boolean isSucc, List<AccountDetailsBean.ListBean> dataBeans) {
        if (isSucc) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(dataBeans)) {
                    mAdapter.loadMoreComplete();
                    // New rows go after the header rows and the existing items. With one header
                    // and 20 items, 10 new rows are inserted at positions 21 to 30.
                    int startPosition = mAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = dataBeans.size();
                    mDatas.addAll(dataBeans);
                    mAdapter.notifyItemRangeInserted(startPosition, itemCount);
                } else {
                    // An empty page ends load-more, so no further pages are requested.
                    mAdapter.loadMoreEnd();
                }

                // Refresh is enabled again whether or not the page had rows.
                if (srlContentMessage != null) {
                    srlContentMessage.setEnableRefresh(true);
                }
            } else {
                if (srlContentMessage != null) {
                    srlContentMessage.finishRefresh(true);
                }
                // A refresh clears the old rows first. If the new page is empty, the list stays
                // empty and the adapter shows its empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(dataBeans)) {
                    mDatas.addAll(dataBeans);
                    mAdapter.setNewData(mDatas);
                    // Turns load-more off when the first page does not fill the screen, so a short
                    // list never asks for page 2.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                // Undoes the advance made before the request, so the next load-more asks for the
                // same page again.
                mPage--;
                if (srlContentMessage != null) {
                    srlContentMessage.setEnableRefresh(true);
                }
            } else {
                if (srlContentMessage != null) {
                    srlContentMessage.finishRefresh(false);
                }
            }
        }
    }
}
