/*
 * Lists one shared article's income with pull-to-refresh and load more, and shows the total. Every
 * refresh, including the automatic one at start, loads page 1 through the pager. The pager's
 * loader sends the article id taken from the launching intent. The answer returns here with the
 * page that was asked for. Page 1 ends the refresh, a non-null bean updates the total, and the
 * pager gets the rows with success meaning only that the bean is not null.
 */
package com.lanvatra.tiantianzhuan.ui.shareincomerecord;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.adapter.ShareContentAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 收益记录: the income that one shared article ("article_id") brought, 15 rows a page.
 */
public class ShareIncomeRecordAct extends BaseMvpActivity<ShareIncomeRecordPresenter, ShareIncomeRecordModel> implements ShareIncomeRecordContract.IView {
    private SmartRefreshLayout mSrl;
    private ListPager<AccountDetailsBean.ListBean> mPager;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_share_income_record;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_share_income_record);
        mSrl = findViewById(R.id.srl_income);
        mPager = new ListPager<>(findViewById(R.id.rv_income), new ShareContentAdapter(null),
                page -> mPresenter.requestShareRecordIncome(getIntent().getStringExtra("article_id"), page, ListPager.PER_PAGE));
        mSrl.setOnRefreshListener(refreshLayout -> mPager.load(1));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // autoRefresh triggers the refresh listener set in initView, and that listener loads page
        // 1.
        mSrl.autoRefresh();
    }

    @Override
    public void getShareRecordIncome(int page, ShareRecordIncomeBean bean) {
        if (page == 1) {
            mSrl.finishRefresh();
        }
        if (bean != null) {
            ((TextView) findViewById(R.id.tv_total_amount)).setText(getString(R.string.placeholder_share_income_total, bean.getTotalAmount()));
        }
        mPager.onPage(page, bean != null, bean == null ? null : bean.getList());
    }
}
