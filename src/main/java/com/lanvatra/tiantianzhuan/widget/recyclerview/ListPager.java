package com.lanvatra.tiantianzhuan.widget.recyclerview;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The paging of a list screen: page 1 replaces the rows, load-more asks for the next page and
 * appends it, and a page shorter than the page size ends load-more. The empty view shows once a
 * page 1 has come back without rows; a failed page 1 keeps the rows shown.
 */
public class ListPager<T> {
    public static final int PER_PAGE = 15;

    public interface PageRequest {
        void request(int page);
    }

    private final BaseQuickAdapter<T, ?> mAdapter;
    private final PageRequest mPageRequest;
    private final View mEmptyView;
    private final List<T> mRows = new ArrayList<>();
    private int mPage;

    public ListPager(RecyclerView recyclerView, BaseQuickAdapter<T, ?> adapter, PageRequest pageRequest) {
        mAdapter = adapter;
        mPageRequest = pageRequest;
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(recyclerView.getContext()));
        mEmptyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_empty, recyclerView, false);
        adapter.setNewData(mRows);
        adapter.setLoadMoreView(new BrvahLoadMoreView());
        adapter.setOnLoadMoreListener(() -> load(mPage + 1), recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void load(int page) {
        mPageRequest.request(page);
    }

    /**
     * The answer to a request for the page; a failed load-more shows the footer's retry.
     */
    public void onPage(int page, boolean isSuccess, List<T> rows) {
        if (!isSuccess) {
            if (page > 1) {
                mAdapter.loadMoreFail();
            }
            return;
        }
        mPage = page;
        if (page == 1) {
            mRows.clear();
            mAdapter.setEmptyView(mEmptyView);
        }
        int start = mAdapter.getHeaderLayoutCount() + mRows.size();
        int count = rows == null ? 0 : rows.size();
        if (rows != null) {
            mRows.addAll(rows);
        }
        if (page == 1) {
            mAdapter.setNewData(mRows);
        } else {
            mAdapter.notifyItemRangeInserted(start, count);
        }
        if (count < PER_PAGE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    public T get(int position) {
        return mRows.get(position);
    }
}
