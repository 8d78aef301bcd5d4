package com.lanvatra.tiantianzhuan.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;

import java.util.List;

/**
 * A contribution row: the title names the apprentice whose share paid it.
 */
public class ContriContentAdapter extends ShareContentAdapter {
    public ContriContentAdapter(List<AccountDetailsBean.ListBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsBean.ListBean item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_title, mContext.getString(R.string.placeholder_contribution_from, item.getTitle()));
    }
}
