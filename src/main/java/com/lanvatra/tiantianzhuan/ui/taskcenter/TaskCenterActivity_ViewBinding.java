/*
 * Butter Knife view binding for TaskCenterActivity. The constructor looks up each bound view by
 * id, assigns it to the activity field, and wires the tv_to_task_detail click to onViewClicked.
 * unbind reverses this by nulling the fields and removing the listener. It must run at most once,
 * because a second call throws.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View tvToTaskDetailView;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
    target.rvDailyTask = Utils.findRequiredViewAsType(source, R.id.rv_daily_task, "field 'rvDailyTask'", RecyclerView.class);
    target.rvJackerooTask = Utils.findRequiredViewAsType(source, R.id.rv_jackeroo_task, "field 'rvJackerooTask'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_task_center, "field 'mSrl'", SmartRefreshLayout.class);
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_view, "field 'nsvScrollView'", NestedScrollView.class);
    target.llJackeroo = Utils.findRequiredViewAsType(source, R.id.ll_jackeroo, "field 'llJackeroo'", LinearLayout.class);
    target.llDaily = Utils.findRequiredViewAsType(source, R.id.ll_daily, "field 'llDaily'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_task_detail, "method 'onViewClicked'");
    tvToTaskDetailView = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    // target doubles as the "bound" marker: it is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.statusView = null;
    target.rlActionBar = null;
    target.rvDailyTask = null;
    target.rvJackerooTask = null;
    target.mSrl = null;
    target.nsvScrollView = null;
    target.llJackeroo = null;
    target.llDaily = null;

    // Removing the listener drops its reference to the activity held through target.
    tvToTaskDetailView.setOnClickListener(null);
    tvToTaskDetailView = null;
  }
}
