/*
 * One page of the top screen, showing a single list type in a RecyclerView with paged loading. The
 * type comes from the "top_type" argument set by newInstance. initData loads page 1 behind a
 * loading dialog, and the adapter's load-more callback asks for the next page. getList records in
 * mIsLoadMore whether a request is a refresh or a load-more. onGetList reads that flag to replace
 * or append items, and it rolls the page back when a load-more fails.
 */
package com.lanvatra.tiantianzhuan.ui.toppage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpFragment;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.lanvatra.tiantianzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TopPageFragment extends BaseMvpFragment<TopPagePresenter, TopPageModel> implements TopPageContract.IView {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    private TopPageAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so clears and appends here change what the
     * adapter shows.
     */
    private List<HomePageListBean.ListBean> mDatas = new ArrayList<>();
    private int mType;
    /**
     * 1-based index of the most recently requested page.
     */
    private int mPage = 1;
    private int mPerPage = ListPager.PER_PAGE;
    private boolean mIsLoadMore;

    public static TopPageFragment newInstance(int type) {
        TopPageFragment fragment = new TopPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("top_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.view_recyclerview_common;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        initRecyclerView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (getArguments() != null) {
            mType = getArguments().getInt("top_type");
            getList(false);
        }
    }

    private void initRecyclerView() {
        WrapLinearLayoutManager manager = new WrapLinearLayoutManager(mActivity);
        mRv.setLayoutManager(manager);

        mAdapter = new TopPageAdapter(mDatas);
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, mRv, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        //监听item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemViewType = adapter.getItemViewType(position);
                // Any view type other than the four item types is ignored, and position is checked
                // against mDatas so a click beyond the loaded items does nothing.
                if ((itemViewType == TopPageAdapter.TYPE_NO_IMG ||
                        itemViewType == TopPageAdapter.TYPE_ONE_IMG_L ||
                        itemViewType == TopPageAdapter.TYPE_ONE_IMG ||
                        itemViewType == TopPageAdapter.TYPE_THREE_IMG) && ListUtils.notEmpty(mDatas) && mDatas.size() > position) {
                    ActivityManagers.startNewsDetail(mActivity, mDatas.get(position).getId(), mDatas.get(position).getJumpUrl());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList(true);
            }
        }, mRv);

        mRv.setAdapter(mAdapter);
    }

    public void getList(boolean isLoadMore) {
        // The flag is set before the presenter check, and onGetList reads it to decide how to
        // treat the response; only one request's mode is tracked at a time.
        mIsLoadMore = isLoadMore;
        if (mPresenter == null) {
            // Without a presenter, a load-more is ended as failed so the footer leaves its loading
            // state; a refresh just returns.
            if (isLoadMore) {
                mAdapter.loadMoreFail();
            }
            return;
        }

        if (isLoadMore) {
            // The page advances before the request, and onGetList undoes it on failure; e.g. from
            // page 2 a load-more asks for page 3, and a failure sets mPage back to 2.
            mPage += 1;
        } else {
            showLoadingDialog();
            mPage = 1;
        }
        mPresenter.getList(mType, mPage, mPerPage);
    }

    @Override
    public void onGetList(boolean isSuccess, List<HomePageListBean.ListBean> datas) {
        if (isSuccess) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(datas)) {
                    mAdapter.loadMoreComplete();
                    // New rows go after any header views and the existing items; e.g. with no
                    // headers and 20 items held, 10 new items notify positions 20 to 29.
                    int headerLayoutCount = mAdapter.getHeaderLayoutCount();
                    int positionStart = headerLayoutCount + mDatas.size();
                    int size = datas.size();
                    mDatas.addAll(datas);
                    mAdapter.notifyItemRangeInserted(positionStart, size);
                } else {
                    // A successful but empty page is treated as the end of the list.
                    mAdapter.loadMoreEnd();
                }
            } else {
                hideLoadingDialog();
                // A refresh clears old items first, so a successful empty response leaves an empty
                // list and the adapter's empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(datas)) {
                    mDatas.addAll(datas);
                    mAdapter.setNewData(mDatas);
                    //数据没有填满一整页不提示"没有更多数据"
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                // This runs even when setNewData was skipped, so the empty case is redrawn too.
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsLoadMore) {
                mAdapter.loadMoreFail();
                mPage -= 1;
            } else {
                // A failed refresh keeps the items already shown.
                hideLoadingDialog();
            }
        }
    }
}
