package com.lanvatra.tiantianzhuan.ui.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpFragment;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of one channel: pull to refresh loads the first page, scrolling to the end the next.
 */
public class HomePageFragment extends BaseMvpFragment<HomePagePresenter, HomePageModel> implements HomePageContract.IView {
    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    private HomePageAdapter mAdapter;
    private final List<HomePageListBean.ListBean> mDatas = new ArrayList<>();
    private PagedListHelper<HomePageListBean.ListBean> mPages;
    private int mChannelId;

    public static HomePageFragment newInstance(int channelId) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_page;
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mChannelId = requireArguments().getInt("channel_id");
        mSrl = rootView.findViewById(R.id.srl_home_page);
        mRv = rootView.findViewById(R.id.rv_home_page);
        mRv.setLayoutManager(new WrapLinearLayoutManager(mActivity));
        mAdapter = new HomePageAdapter(mDatas);
        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ActivityManagers.startNewsDetail(mActivity, mDatas.get(position).getId(), mDatas.get(position).getJumpUrl()));
        mAdapter.setOnLoadMoreListener(this::loadMore, mRv);
        mRv.setAdapter(mAdapter);
        mPages = new PagedListHelper<>(mAdapter, mDatas, getLayoutInflater().inflate(R.layout.view_empty, mRv, false));
        mSrl.setOnRefreshListener(refreshLayout -> refresh());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSrl.autoRefresh();
    }

    /**
     * Back to the top and a new first page.
     */
    public void refreshData() {
        if (mSrl == null) {
            return;
        }
        mRv.scrollToPosition(0);
        mSrl.autoRefresh();
    }

    private void refresh() {
        if (mPresenter == null) {
            mSrl.finishRefresh(false);
            return;
        }
        mPresenter.refreshList(mChannelId);
    }

    private void loadMore() {
        if (mPresenter == null) {
            mAdapter.loadMoreFail();
            return;
        }
        mPresenter.loadMoreList(mChannelId, mPages.getNextPage(), PagedListHelper.PER_PAGE);
    }

    @Override
    public void onGetList(boolean isLoadMore, boolean isSuccess, List<HomePageListBean.ListBean> datas) {
        if (!isLoadMore) {
            mSrl.finishRefresh(isSuccess);
        }
        mPages.onGetPage(isLoadMore, isSuccess, datas);
    }
}
