/*
 * Shows a paged list of share records with a two-option filter popup, and exchanges requests and
 * results with ShareRecordPresenter through the contract's view callbacks. The selected filter id
 * lives in the tag of the right action-bar text. It starts at 1, is sent with every record
 * request, and is compared in the result callback so answers for a former filter are dropped. The
 * private getShareRecord stores how a load was started and sets mPage. The result callback reads
 * those flags to append a page, replace the list, or roll back a failed load-more.
 */
package com.lanvatra.tiantianzhuan.ui.mine.sharerecord;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.adapter.CommonFilterAdapter;
import com.lanvatra.tiantianzhuan.adapter.ShareRecordAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpActivity;
import com.lanvatra.tiantianzhuan.bean.CommonFilterBean;
import com.lanvatra.tiantianzhuan.bean.ShareRecordBean;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.widget.popup.CustomPopupWindow;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.lanvatra.tiantianzhuan.widget.recyclerview.MyItemDecoration;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享记录
 */
public class ShareRecordAct extends BaseMutilStatusMvpActivity<ShareRecordPresenter, ShareRecordModel> implements ShareRecordContract.IView, View.OnClickListener {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.tv_action_bar_right)
    TextView tvActionBarRight;
    @BindView(R.id.rv_share_record)
    RecyclerView rvShareRecord;
    @BindView(R.id.srl_content_share)
    SmartRefreshLayout srlContentShare;
    @BindView(R.id.rl_action_bar)
    RelativeLayout rlActionBar;

    /**
     * Adapter of the filter popup's list, backed by mFilterDatas.
     */
    private CommonFilterAdapter adapter;//筛选
    private CustomPopupWindow mFilterPw;//筛选PW

    /**
     * List given to shareRecordAdapter at creation and again in setNewData; item clicks index into
     * it, so it must match what the adapter shows.
     */
    private List<ShareRecordBean.ListBean> mDatas = new ArrayList<>();
    private ShareRecordAdapter shareRecordAdapter;
    /**
     * Page last requested: any fresh load resets it to 1, load-more adds one, and a failed
     * load-more takes that one back.
     */
    private int mPage;
    private int mPerPage = ListPager.PER_PAGE;
    private boolean mIsShowLoading;//是否显示加载中
    private boolean mIsShowLoadingDialog;//是否显示加载对话框
    private boolean mIsPullToRefresh;//是否是下拉刷新
    private boolean mIsLoadMore;//是否是加载更多
    private boolean mIsClickRefresh;//是否是点击刷新按钮

    private List<CommonFilterBean> mFilterDatas = new ArrayList<>();


    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("分享记录");
        tvActionBarRight.setVisibility(View.VISIBLE);
        tvActionBarRight.setText("筛选");
        tvActionBarRight.setOnClickListener(this);

        srlContentShare.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 of the current filter; the autoRefresh call in
                // initData also ends up here.
                getShareRecord(false, false, true, false);
            }
        });
        initRecyclerView();
        initFilterPW();
        initFilterPWListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Builds the filter options with id 1 marked selected, so the popup has entries before it
        // can be opened.
        getFilterDatas(1);
        // The tag must be set before autoRefresh, because every record request casts it to int.
        tvActionBarRight.setTag(1);
        srlContentShare.autoRefresh();
    }

    private void initRecyclerView() {
        rvShareRecord.setLayoutManager(mLinearLayoutManager);
        MyItemDecoration itemDecoration = new MyItemDecoration(ShareRecordAct.this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(ShareRecordAct.this, R.drawable.divider));
        rvShareRecord.addItemDecoration(itemDecoration);
        shareRecordAdapter = new ShareRecordAdapter(mDatas);
        // With no records the adapter shows this view instead of rows.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_my, rvShareRecord, false);
        shareRecordAdapter.setEmptyView(view);
        shareRecordAdapter.setLoadMoreView(mLoadMoreView);
        shareRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page; the pull-down is disabled until the answer arrives.
                getShareRecord(false, false, false, true);
            }
        }, rvShareRecord);

        shareRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareRecordBean.ListBean shareRecordBean = mDatas.get(position);
                ActivityManagers.startShareIncomeRecord(ShareRecordAct.this, shareRecordBean.getArticleId() + "");
            }
        });
        rvShareRecord.setAdapter(shareRecordAdapter);
    }

    private void initFilterPWListener(){
        // Drops the pull-down arrow that showPw put on the filter text once the popup closes,
        // however it is closed.
        mFilterPw.setOnDismissListener(() -> {
            tvActionBarRight.setCompoundDrawables(null, null, null, null);
        });
    }

    @Override
    public void showPw(PopupWindow pw, View anchor, int gravity, int xOff, int yOff) {
        // The arrow is added only when the popup is about to open, not when it is already open.
        // Bounds are set because setCompoundDrawables draws with the drawable's own bounds.
        if (pw != null && !pw.isShowing()) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sift_pull_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvActionBarRight.setCompoundDrawables(null, null, drawable, null);
        }
        super.showPw(pw, anchor, gravity, xOff, yOff);
    }

    private void initFilterPW() {
        mFilterPw = new CustomPopupWindow.Builder(this).
                contentView(R.layout.popupwindow_common_filter).
                width(90).
                build();

        RecyclerView rvCommonFilter = mFilterPw.findViewById(R.id.rv_common_filter);
        rvCommonFilter.setLayoutManager(new WrapLinearLayoutManager(this));
        adapter = new CommonFilterAdapter(mFilterDatas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes even when the click is then ignored below.
                dismissPw(mFilterPw);
                // Guards against a click on a position the list no longer holds.
                if (ListUtils.isEmpty(mFilterDatas) || mFilterDatas.size() <= position) {
                    return;
                }
                CommonFilterBean filterBean = mFilterDatas.get(position);
                // Choosing the filter already in force does nothing, so no request is sent.
                if (tvActionBarRight.getTag() != null && (int) tvActionBarRight.getTag() == filterBean.getId()) {
                    return;
                }
                tvActionBarRight.setTag(filterBean.getId());
                // A request still on the way for the former filter is dropped when it answers
                // (getShareRecord), so the refresh it runs, or holds off for its load-more, ends
                // here.
                srlContentShare.finishRefresh();
                srlContentShare.setEnableRefresh(true);
                // Rebuilds the options so the newly chosen one is marked selected.
                getFilterDatas(filterBean.getId());
                // Reloads page 1 of the new filter behind a loading dialog.
                getShareRecord(false, true, false, false);
            }
        });

        rvCommonFilter.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action_bar_right:
                showFilterPW();
                break;
            default:
                break;
        }
    }

    /**
     * 显示筛选PW
     */
    private void showFilterPW() {
        // Nothing to show until onGetFilterDatas has filled the options.
        if (ListUtils.isEmpty(mFilterDatas)) {
            return;
        }
        showPw(mFilterPw, rlActionBar, Gravity.END, -30, 0);
    }

    /**
     * 获取筛选条件的数据
     */
    private void getFilterDatas(int type) {
        if (mPresenter != null) {
            mPresenter.getFilterDatas(type);
        }
    }


    /**
     * 获取分享记录数据
     */
    private void getShareRecord(boolean isShowLoading, boolean isShowLoadingDialog, boolean isPullToRefresh, boolean isLoadMore) {
        // The mode flags are kept so the result callback knows how to finish. A newer call
        // overwrites them before an older response arrives; one for a former filter is dropped.
        mIsShowLoading = isShowLoading;
        mIsShowLoadingDialog = isShowLoadingDialog;
        mIsPullToRefresh = isPullToRefresh;
        mIsLoadMore = isLoadMore;

        // Without a presenter, an active pull-to-refresh or load-more is ended as failed so its
        // indicator does not keep spinning.
        if (mPresenter == null) {
            if (isPullToRefresh) {
                srlContentShare.finishRefresh(false);
            }
            if (isLoadMore) {

                shareRecordAdapter.loadMoreFail();
            }
            return;
        }

        // Every load except load-more starts again from page 1. For example, after pages 1 and 2 a
        // load-more asks for page 3, while any other load asks for page 1.
        if (isShowLoading) {
            mPage = 1;
            showLoading();
        }

        if (isShowLoadingDialog) {
            mPage = 1;
            showLoadingDialog();
        }

        if (isPullToRefresh) {
            mPage = 1;
        }
        if (isLoadMore) {
            mPage++;
            // Blocks pull-to-refresh while a page is being appended; the result callback enables
            // it again on success or failure.
            srlContentShare.setEnableRefresh(false);
        }

        // The filter id is sent as a string and compared with the response id in the result
        // callback.
        int filterId = (int) tvActionBarRight.getTag();
        mPresenter.requestShareRecord(filterId+"", mPage + "", mPerPage + "");
    }

    /**
     * 获取筛选数据完成的回调
     */
    @Override
    public void onGetFilterDatas(List<CommonFilterBean> filterBeans) {
        // Replaced in place, because the filter adapter holds this same list.
        mFilterDatas.clear();
        mFilterDatas.addAll(filterBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取分享记录结果回调
     */
    @Override
    public void getShareRecord(String id, boolean success, List<ShareRecordBean.ListBean> data) {
        // The presenter returns the id it was called with. The tag Integer 1 becomes "1" here, so
        // only answers for the current filter pass.
        if (!id.equals(String.valueOf(tvActionBarRight.getTag()))) {
            return;
        }
        if (success) {
            if (mIsLoadMore) {
                if (ListUtils.notEmpty(data)) {
                    shareRecordAdapter.loadMoreComplete();

                    // New rows go after any header and the current items. For example, with no
                    // header and 20 rows loaded, 20 new rows are inserted at positions 20 to 39.
                    int start = shareRecordAdapter.getHeaderLayoutCount() + mDatas.size();
                    int itemCount = data.size();
                    mDatas.addAll(data);
                    shareRecordAdapter.notifyItemRangeInserted(start, itemCount);
                } else {
                    // An empty page means there is nothing more to load, so the footer shows the
                    // end state.
                    shareRecordAdapter.loadMoreEnd();
                }

                srlContentShare.setEnableRefresh(true);
            } else {
                if (mIsShowLoading) {
                    hideLoading();
                    if (ListUtils.isEmpty(data)) {
                        showEmpty();
                    }
                }

                if (mIsShowLoadingDialog) {
                    hideLoadingDialog();
                }

                if (mIsPullToRefresh) {
                    srlContentShare.finishRefresh(true);
                }

                // A fresh load replaces the whole list. With empty data the list is simply
                // cleared, and notifyDataSetChanged then shows the empty view.
                mDatas.clear();
                if (ListUtils.notEmpty(data)) {
                    mDatas.addAll(data);
                    shareRecordAdapter.setNewData(mDatas);
                    // Stops load-more when the first page does not fill the screen.
                    shareRecordAdapter.disableLoadMoreIfNotFullPage();
                }
                shareRecordAdapter.notifyDataSetChanged();
            }
        } else {
            if (mIsShowLoading) {
                hideLoading();
                showError();
            }

            if (mIsShowLoadingDialog) {
                hideLoadingDialog();
            }

            if (mIsPullToRefresh) {
                srlContentShare.finishRefresh(false);
            }

            if (mIsLoadMore) {
                shareRecordAdapter.loadMoreFail();
                // Undoes the page step so the next load-more asks for the same page again.
                mPage--;
                srlContentShare.setEnableRefresh(true);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_share_record;
    }

    @Override
    protected View getNormalView() {
        return null;
    }

}
