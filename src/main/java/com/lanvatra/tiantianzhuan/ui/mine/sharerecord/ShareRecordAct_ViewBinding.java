/*
 * Binds the five view fields of ShareRecordAct that carry @BindView by looking up their ids in a
 * source view, which defaults to the window's decor view. A missing id or a wrong view type fails
 * at binding time through Utils.findRequiredViewAsType. unbind clears the fields so the activity
 * no longer holds the views, and a second unbind throws IllegalStateException.
 */
package com.lanvatra.tiantianzhuan.ui.mine.sharerecord;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareRecordAct_ViewBinding implements Unbinder {
  private ShareRecordAct target;

  public ShareRecordAct_ViewBinding(ShareRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareRecordAct_ViewBinding(ShareRecordAct target, View source) {
    this.target = target;

    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.tvActionBarRight = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_right, "field 'tvActionBarRight'", TextView.class);
    target.rvShareRecord = Utils.findRequiredViewAsType(source, R.id.rv_share_record, "field 'rvShareRecord'", RecyclerView.class);
    target.srlContentShare = Utils.findRequiredViewAsType(source, R.id.srl_content_share, "field 'srlContentShare'", SmartRefreshLayout.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'rlActionBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareRecordAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.tvActionBarRight = null;
    target.rvShareRecord = null;
    target.srlContentShare = null;
    target.rlActionBar = null;
  }
}
