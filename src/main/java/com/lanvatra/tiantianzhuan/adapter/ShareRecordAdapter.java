/*
 * Binds share-record entries to rows of the share-record layout. It fills the title, creation time
 * and amount as text, then loads the entry's image path into the row's image view through
 * ImageLoader.
 */
package com.lanvatra.tiantianzhuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.ShareRecordBean;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

import java.util.List;

public class ShareRecordAdapter extends BaseQuickAdapter<ShareRecordBean.ListBean, BaseViewHolder> {
    public ShareRecordAdapter(@Nullable List<ShareRecordBean.ListBean> data) {
        super(R.layout.item_recycler_share_record, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShareRecordBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreatedAt());
        helper.setText(R.id.tv_income, item.getAmount());
        ImageView imgView = helper.getView(R.id.iv_img);
        // mContext is the context BaseQuickAdapter holds for its rows. The load runs on every
        // bind, including rebinds of recycled rows.
        ImageLoader.load(mContext, item.getPath(), imgView);
    }
}
