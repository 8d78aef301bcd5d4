/*
 * Binds account-detail entries to rows of the share-income layout. BaseQuickAdapter inflates the
 * layout passed to the constructor and calls convert for each bound item, which copies the title,
 * transaction time and amount into three text views.
 */
package com.lanvatra.tiantianzhuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;

import java.util.List;

public class ShareContentAdapter extends BaseQuickAdapter<AccountDetailsBean.ListBean, BaseViewHolder> {
    public ShareContentAdapter(@Nullable List<AccountDetailsBean.ListBean> data) {
        super(R.layout.item_recycler_content_income_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_duration, item.getTransTime());
        helper.setText(R.id.tv_income, item.getAmount());
    }
}
