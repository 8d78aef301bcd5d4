/*
 * Shows the contribution-income tab as a paged RecyclerView of account-detail rows, loaded through
 * DetailContentPresenter. newInstance stores a tabId, initView builds the list with a fixed
 * empty-state text, and initData reads the tabId and asks for the first page. The private
 * getAccountDetails(boolean) sends a request and the public getAccountDetails(boolean, List)
 * callback applies the reply. Both share mPage and mIsLoadMore, so a reply is appended or used as
 * a replacement according to the flag set by the latest request.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mypurse;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.adapter.ContriContentAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpFragment;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.ui.mine.accountdetail.DetailContentContract;
import com.lanvatra.tiantianzhuan.ui.mine.accountdetail.DetailContentModel;
import com.lanvatra.tiantianzhuan.ui.mine.accountdetail.DetailContentPresenter;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.lanvatra.tiantianzhuan.widget.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献收益界面
 */
public class ContentContriFragment extends BaseMutilStatusMvpFragment<DetailContentPresenter, DetailContentModel>
        implements DetailContentContract.IView {

    @BindView(R.id.rv_content_message)
    RecyclerView rvContentMessage;

    /**
     * Rows shown by the adapter; the response callback appends to or clears this list and then
     * notifies the adapter.
     */
    private List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    private ContriContentAdapter mAdapter;
    private String tabId;
    /**
     * Page number sent to the presenter, starting at 1; raised before each load-more and lowered
     * again when that load-more fails.
     */
    private int mPage = 1;
    private int mPerPage = ListPager.PER_PAGE;
    /**
     * Written by each outgoing request and read by the response callback to choose between
     * appending and replacing.
     */
    private boolean mIsLoadMore;

    /**
     * Stores tabId under the key "tabId", the same key initData reads back.
     */
    public static ContentContriFragment newInstance(String tabId) {
        ContentContriFragment fragment = new ContentContriFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        initRecyclerView();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Each initData restarts at page 1 in replace mode.
        mIsLoadMore = false;
        mPage = 1;
        // Here tabId is read in initData rather than initView, and the first page is requested
        // whenever arguments exist, even if the tabId inside them is empty; without arguments
        // nothing loads.
        if (getArguments() != null) {
            tabId = getArguments().getString("tabId");
            getAccountDetails(mIsLoadMore);
        }
    }

    private void initRecyclerView() {
        rvContentMessage.setLayoutManager(mLinearLayoutManager);
        MyItemDecoration itemDecoration = new MyItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.divider);
        itemDecoration.setDrawable(drawable);
        rvContentMessage.addItemDecoration(itemDecoration);

        mAdapter = new ContriContentAdapter(mDatas);
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_empty_content_my_income,
                rvContentMessage, false);
        TextView tvEmptyData = emptyView.findViewById(R.id.tv_empty_data);
        // One fixed empty-state text for every tab id, so initRecyclerView does not depend on
        // tabId.
        tvEmptyData.setText("没有贡献收益");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(mLoadMoreView);
        // Reaching the end of the list requests the next page through the load-more path.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAccountDetails(true);
            }
        }, rvContentMessage);
        rvContentMessage.setAdapter(mAdapter);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected View getNormalView() {
        return null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_content_my_income;
    }

    /**
     * Without a presenter no request is sent: a load-more is marked failed and mPage stays
     * unchanged. Otherwise a load-more raises mPage first, e.g. from 3 to 4, and page "4" is
     * requested with mPerPage rows.
     */
    private void getAccountDetails(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        if (null == mPresenter) {
            if (mIsLoadMore) mAdapter.loadMoreFail();
            return;
        } else {
            if (mIsLoadMore)
                mPage++;
            mPresenter.requestAccountDetails(tabId, mPage + "", mPerPage + "");
        }
    }

    @Override
    public void getAccountDetails(boolean success, List<AccountDetailsBean.ListBean> list) {
        if (success) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(list)) {
                    mAdapter.loadMoreComplete();
                    int headerLayoutCount = mAdapter.getHeaderLayoutCount();
                    // Taken before addAll and shifted by header rows. With 40 rows, one header and
                    // 20 new rows, positionStart is 41 and itemCount 20.
                    int positionStart = mDatas.size() + headerLayoutCount;
                    int itemCount = list.size();
                    mDatas.addAll(list);
                    mAdapter.notifyItemRangeInserted(positionStart, itemCount);
                } else {
                    // A successful but empty page marks the end of the list, so no further page is
                    // requested.
                    mAdapter.loadMoreEnd();
                }
            } else {
                // A first-page reply replaces all rows. An empty list leaves mDatas cleared, and
                // notifyDataSetChanged then lets the adapter show the empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(list)) {
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    // Stops load-more when the first page does not fill the screen.
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Only a failed load-more is rolled back: mPage goes back by one so the retry asks for
            // the same page again. A failed first page changes nothing.
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                mPage--;
            }
        }
    }
}
