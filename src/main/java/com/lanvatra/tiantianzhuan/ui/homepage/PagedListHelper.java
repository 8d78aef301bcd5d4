package com.lanvatra.tiantianzhuan.ui.homepage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.tiantianzhuan.util.ListUtils;

import java.util.List;

/**
 * The rows of a list that loads page by page into its adapter: a first page replaces them, each
 * later page is appended. The empty view shows once a first page has come back empty.
 */
public class PagedListHelper<T> {
    public static final int PER_PAGE = 15;

    private final BaseQuickAdapter<T, ?> mAdapter;
    private final List<T> mDatas;
    private final View mEmptyView;
    /**
     * The last page shown; it advances only when a page arrives.
     */
    private int mPage = 1;

    public PagedListHelper(BaseQuickAdapter<T, ?> adapter, List<T> datas, View emptyView) {
        mAdapter = adapter;
        mDatas = datas;
        mEmptyView = emptyView;
    }

    public int getNextPage() {
        return mPage + 1;
    }

    public void onGetPage(boolean isLoadMore, boolean isSuccess, List<T> datas) {
        if (!isLoadMore) {
            // A failed first page keeps the rows shown before it.
            if (isSuccess) {
                mPage = 1;
                mDatas.clear();
                if (ListUtils.notEmpty(datas)) {
                    mDatas.addAll(datas);
                }
                mAdapter.setEmptyView(mEmptyView);
                mAdapter.setNewData(mDatas);
                mAdapter.disableLoadMoreIfNotFullPage();
            }
        } else if (!isSuccess) {
            mAdapter.loadMoreFail();
        } else if (ListUtils.isEmpty(datas)) {
            mAdapter.loadMoreEnd();
        } else {
            mPage += 1;
            int positionStart = mAdapter.getHeaderLayoutCount() + mDatas.size();
            mDatas.addAll(datas);
            mAdapter.notifyItemRangeInserted(positionStart, datas.size());
            mAdapter.loadMoreComplete();
        }
    }
}
