/*
 * Shows one channel's articles in a fragment that is created lazily. The channel id travels in the
 * fragment arguments. A ListPager turns each page number it asks for into a presenter request, and
 * the presenter's answer comes back through onGetList into the pager. The refresh layout drives
 * only page 1: its listener asks the pager for page 1, and onGetList closes the refresh animation
 * only for that page. initView must run before initData and refreshData, since both use the views
 * and the pager it creates.
 */
package com.lanvatra.tiantianzhuan.ui.homepage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpFragment;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The articles of one channel: pull to refresh loads the first page, scrolling to the end the next.
 */
public class HomePageFragment extends BaseMvpFragment<HomePagePresenter, HomePageModel> implements HomePageContract.IView {
    private SmartRefreshLayout mSrl;
    private RecyclerView mRv;
    private ListPager<HomePageListBean.ListBean> mPager;
    private int mChannelId;

    /**
     * Stores the channel id under "channel_id". initView reads it back with requireArguments, so a
     * fragment built without this factory fails there.
     */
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
        HomePageAdapter adapter = new HomePageAdapter(null);
        // The pager's page callback does nothing while no presenter is attached, so a load made
        // then never gets an onGetList answer.
        mPager = new ListPager<>(mRv, adapter, page -> {
            if (mPresenter != null) {
                mPresenter.getList(mChannelId, page, ListPager.PER_PAGE);
            }
        });
        // The clicked row is read from the pager by adapter position, for both its id and its jump
        // url.
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                ActivityManagers.startNewsDetail(mActivity, mPager.get(position).getId(), mPager.get(position).getJumpUrl()));
        mSrl.setOnRefreshListener(refreshLayout -> mPager.load(1));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // autoRefresh fires the refresh listener set in initView, which asks the pager for page 1.
        mSrl.autoRefresh();
    }

    /**
     * Back to the top and a new first page.
     */
    public void refreshData() {
        // Guards calls made before initView has built the views, which can happen because the
        // fragment is lazy.
        if (mSrl == null) {
            return;
        }
        mRv.scrollToPosition(0);
        mSrl.autoRefresh();
    }

    @Override
    public void onGetList(int page, boolean isSuccess, List<HomePageListBean.ListBean> datas) {
        // Only page 1 comes from the refresh listener, so only page 1 ends the refresh animation,
        // passing its success flag.
        if (page == 1) {
            mSrl.finishRefresh(isSuccess);
        }
        mPager.onPage(page, isSuccess, datas);
    }
}
