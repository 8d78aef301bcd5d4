package com.lanvatra.tiantianzhuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.TaskCenterBean;

import java.util.List;

/** Placeholder until the adapter is written. */
public class DailyTaskAdapter extends BaseQuickAdapter<TaskCenterBean.ListBean.ActivitysBean, BaseViewHolder> {
    public DailyTaskAdapter(List<TaskCenterBean.ListBean.ActivitysBean> data) {
        super(R.layout.view_empty, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.ListBean.ActivitysBean item) {
    }
}
