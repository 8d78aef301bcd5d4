/*
 * Binds each daily task's title and description to an item_recycler_daily_task row.
 */
package com.lanvatra.tiantianzhuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.TaskCenterBean;

import java.util.List;

/**
 * 日常任务: the task and its description, with a look-up and a finish button.
 */
public class DailyTaskAdapter extends BaseQuickAdapter<TaskCenterBean.ListBean.ActivitysBean, BaseViewHolder> {
    public DailyTaskAdapter(List<TaskCenterBean.ListBean.ActivitysBean> data) {
        super(R.layout.item_recycler_daily_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.ListBean.ActivitysBean item) {
        // Registering both ids sends their clicks to the adapter's child-click listener, which
        // must tell the two buttons apart by view id.
        helper.setText(R.id.tv_task_title, item.getTitle())
                .setText(R.id.tv_task_describe, item.getDescribe())
                .addOnClickListener(R.id.tv_to_look_up, R.id.tv_to_finish);
    }
}
