package com.lanvatra.tiantianzhuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;

import java.util.List;

/** Placeholder until the adapter is written. */
public class ContriContentAdapter extends BaseQuickAdapter<AccountDetailsBean.ListBean, BaseViewHolder> {
    public ContriContentAdapter(List<AccountDetailsBean.ListBean> data) {
        super(R.layout.view_empty, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsBean.ListBean item) {
    }
}
