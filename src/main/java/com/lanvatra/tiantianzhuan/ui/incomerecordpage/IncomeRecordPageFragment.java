/*
 * Reads its record type from the arguments and gives a ListPager a callback that asks the
 * presenter for a page of that type. It starts with page 1 in initData. Results arrive in two
 * callbacks: onGetIncome sets the total line, and onGetIncomeRecord hands the page to the pager.
 */
package com.lanvatra.tiantianzhuan.ui.incomerecordpage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpFragment;
import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;

import java.util.List;

/**
 * One tab of the contribution records: the records of one level ("type" 100 all, 101 first-level,
 * 102 second-level friends) with their total, page by page.
 */
public class IncomeRecordPageFragment extends BaseMvpFragment<IncomeRecordPagePresenter, IncomeRecordPageModel> implements IncomeRecordPageContract.IView {
    private TextView mTvTotal;
    private ListPager<IncomeRecordBean.ListBean> mPager;

    /**
     * Stores the type under "type", which initView reads back; creating the fragment through this
     * factory is what supplies that argument.
     */
    public static IncomeRecordPageFragment newInstance(int type) {
        IncomeRecordPageFragment fragment = new IncomeRecordPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_income_record_page;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Captured as a local, so every page the pager requests uses this tab's type.
        int type = getArguments().getInt("type");
        mTvTotal = rootView.findViewById(R.id.tv_income_record_total);
        mPager = new ListPager<>(rootView.findViewById(R.id.rv_income_record), new IncomeRecordAdapter(null), page -> {
            if (mPresenter != null) {
                mPresenter.getIncomeRecord(page, ListPager.PER_PAGE, type);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // There is no refresh layout here, so the first page is requested directly.
        mPager.load(1);
    }

    @Override
    public void onGetIncome(IncomeRecordBean bean) {
        // bean is used without a null check; this relies on the contract that this method is only
        // called with data.
        mTvTotal.setText(getString(R.string.income_record_placeholder_total, bean.getTotal()));
    }

    @Override
    public void onGetIncomeRecord(int page, boolean isSuccess, List<IncomeRecordBean.ListBean> datas) {
        mPager.onPage(page, isSuccess, datas);
    }
}
