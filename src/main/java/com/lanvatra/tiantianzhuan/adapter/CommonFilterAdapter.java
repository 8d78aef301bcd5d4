package com.lanvatra.tiantianzhuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.CommonFilterBean;

import java.util.List;

/** Placeholder until the adapter is written. */
public class CommonFilterAdapter extends BaseQuickAdapter<CommonFilterBean, BaseViewHolder> {
    public CommonFilterAdapter(List<CommonFilterBean> data) {
        super(R.layout.view_empty, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonFilterBean item) {
    }
}
