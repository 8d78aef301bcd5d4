/*
 * Binds one contribution-record row of item_income_record. The title and time are set as given.
 * The amount is formatted through the income_record_placeholder_amount string resource.
 */
package com.lanvatra.tiantianzhuan.ui.incomerecordpage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;

import java.util.List;

/**
 * One contribution record: what it was, when, and the amount.
 */
public class IncomeRecordAdapter extends BaseQuickAdapter<IncomeRecordBean.ListBean, BaseViewHolder> {

    /**
     * The fragments pass null here, so the adapter starts with no rows.
     */
    public IncomeRecordAdapter(List<IncomeRecordBean.ListBean> data) {
        super(R.layout.item_income_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeRecordBean.ListBean item) {
        helper.setText(R.id.tv_income_record_item_title, item.getTitle());
        helper.setText(R.id.tv_income_record_item_time, item.getTime());
        // mContext is the base adapter's context and supplies the format string.
        helper.setText(R.id.tv_income_record_item_amount, mContext.getString(R.string.income_record_placeholder_amount, item.getAmount()));
    }
}
