package com.lanvatra.tiantianzhuan.ui.shareincomerecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.adapter.ShareContentAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpActivity;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益记录: the income that one shared article ("article_id") brought, 15 rows a page.
 */
public class ShareIncomeRecordAct extends BaseMutilStatusMvpActivity<ShareIncomeRecordPresenter, ShareIncomeRecordModel> implements ShareIncomeRecordContract.IView {
    private static final int PER_PAGE = 15;
    private final List<AccountDetailsBean.ListBean> mDatas = new ArrayList<>();
    private SmartRefreshLayout mSrl;
    private ShareContentAdapter mAdapter;
    private int mPage = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_share_income_record;
    }

    @Override
    protected View getNormalView() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_share_income_record);
        mSrl = findViewById(R.id.srl_income);
        RecyclerView rvIncome = findViewById(R.id.rv_income);
        rvIncome.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShareContentAdapter(mDatas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty_my, rvIncome, false));
        mAdapter.setLoadMoreView(mLoadMoreView);
        mAdapter.setOnLoadMoreListener(() -> requestShareRecordIncome(mPage + 1), rvIncome);
        rvIncome.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(refreshLayout -> requestShareRecordIncome(1));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSrl.autoRefresh();
    }

    private void requestShareRecordIncome(int page) {
        if (mPresenter == null) {
            mSrl.finishRefresh();
            return;
        }
        mPresenter.requestShareRecordIncome(getIntent().getStringExtra("article_id"), page, PER_PAGE);
    }

    @Override
    public void getShareRecordIncome(boolean isSuccess, int page, ShareRecordIncomeBean bean) {
        mSrl.finishRefresh();
        if (!isSuccess || bean == null) {
            if (page > 1) {
                mAdapter.loadMoreFail();
            }
            return;
        }
        mPage = page;
        ((TextView) findViewById(R.id.tv_total_amount)).setText(getString(R.string.placeholder_share_income_total, bean.getTotalAmount()));
        if (page == 1) {
            mDatas.clear();
        }
        if (ListUtils.notEmpty(bean.getList())) {
            mDatas.addAll(bean.getList());
        }
        mAdapter.notifyDataSetChanged();
        if (page == 1) {
            mAdapter.disableLoadMoreIfNotFullPage();
        } else if (ListUtils.isEmpty(bean.getList())) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
