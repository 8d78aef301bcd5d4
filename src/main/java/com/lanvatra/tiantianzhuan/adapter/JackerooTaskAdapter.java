/*
 * Binds each beginner task's title, reward and single action button, driving the button's text,
 * enabled and selected state from getDone.
 */
package com.lanvatra.tiantianzhuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.TaskCenterBean;

import java.util.List;

/**
 * 新手任务: the task, its reward and one button whose text and colour follow done
 * (0 去完成, 1 领取, 2 已完成).
 */
public class JackerooTaskAdapter extends BaseQuickAdapter<TaskCenterBean.ListBean.ActivitysBean, BaseViewHolder> {
    /**
     * Indexed by getDone, so done must be 0, 1 or 2; any other value throws
     * ArrayIndexOutOfBoundsException in convert.
     */
    private static final int[] ACTION_TEXTS = {R.string.task_to_do, R.string.task_claim, R.string.task_done};

    public JackerooTaskAdapter(List<TaskCenterBean.ListBean.ActivitysBean> data) {
        super(R.layout.item_recycler_jackeroo_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.ListBean.ActivitysBean item) {
        helper.setText(R.id.tv_task_title, item.getTitle())
                .setText(R.id.tv_task_amount, mContext.getString(R.string.placeholder_task_reward, item.getAmount()))
                .setText(R.id.tv_task_action, mContext.getString(ACTION_TEXTS[item.getDone()]))
                .addOnClickListener(R.id.tv_task_action);
        TextView action = helper.getView(R.id.tv_task_action);
        // done 2 disables the button and done 1 selects it, so a state-list background can mark
        // claiming; done 0 leaves it enabled and unselected.
        action.setEnabled(item.getDone() != 2);
        action.setSelected(item.getDone() == 1);
    }
}
