/*
 * Binds each message's title, creation time and content to an item_recycler_my_message row, with
 * an unread marker.
 */
package com.lanvatra.tiantianzhuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.MyMessageBean;
import com.lanvatra.tiantianzhuan.util.ViewUtils;

import java.util.List;

/**
 * A message row: title, time, the start of the text, and a dot while unread.
 */
public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean.ListBean, BaseViewHolder> {
    public MyMessageAdapter(List<MyMessageBean.ListBean> data) {
        super(R.layout.item_recycler_my_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreatedAt());
        helper.setText(R.id.tv_content, item.getContent());
        // The dot shows only when isRead is exactly 0; any other value, 1 or not, hides it.
        ViewUtils.setIsVisible(helper.getView(R.id.tv_unread), item.getIsRead() == 0);
    }
}
