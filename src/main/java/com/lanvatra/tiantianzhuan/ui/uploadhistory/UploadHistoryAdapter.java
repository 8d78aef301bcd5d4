/*
 * Fills each upload history row with the link, the creation time and a status label.
 */
package com.lanvatra.tiantianzhuan.ui.uploadhistory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.UploadHistoryBean;

import java.util.List;

public class UploadHistoryAdapter extends BaseQuickAdapter<UploadHistoryBean.ListBean, BaseViewHolder> {

    public UploadHistoryAdapter(List<UploadHistoryBean.ListBean> datas) {
        super(R.layout.item_upload_history, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, UploadHistoryBean.ListBean bean) {
        holder.setText(R.id.tv_upload_history_url, bean.getUrl())
                .setText(R.id.tv_upload_history_time, bean.getCreated_at())
                .setText(R.id.tv_upload_history_status, mContext.getResources().getStringArray(R.array.upload_history_status)[bean.getStatus()]);
    }
}
