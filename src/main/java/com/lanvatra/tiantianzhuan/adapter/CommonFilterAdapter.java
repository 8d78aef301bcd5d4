/*
 * Binds CommonFilterBean items to rows inflated from item_recycler_common_filter, showing each
 * item's text coloured by its selected flag.
 */
package com.lanvatra.tiantianzhuan.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.CommonFilterBean;

import java.util.List;

/**
 * A row of a filter popup: its text, in the accent colour while selected.
 */
public class CommonFilterAdapter extends BaseQuickAdapter<CommonFilterBean, BaseViewHolder> {
    public CommonFilterAdapter(List<CommonFilterBean> data) {
        super(R.layout.item_recycler_common_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonFilterBean item) {
        TextView tvFilter = helper.getView(R.id.tv_filter_text);
        tvFilter.setText(item.getText());
        // CommonFilterBean has no setter, so moving the highlight means replacing the beans and
        // refreshing the adapter; only the colour reflects selection.
        tvFilter.setTextColor(ContextCompat.getColor(mContext, item.isSelected() ? R.color.colorPrimary : R.color.color_202020));
    }
}
