/*
 * Binds MemberListAct's title, refresh layout and RecyclerView fields to their layout views, by
 * default searching the window's decor view, and nulls them on unbind.
 */
package com.lanvatra.tiantianzhuan.ui.memberlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListAct_ViewBinding implements Unbinder {
  private MemberListAct target;

  public MemberListAct_ViewBinding(MemberListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberListAct_ViewBinding(MemberListAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the error names
    // the field.
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.srlMemberList = Utils.findRequiredViewAsType(source, R.id.srl_member_list, "field 'srlMemberList'", SmartRefreshLayout.class);
    target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.rv_member_list, "field 'rvMemberList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberListAct target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.srlMemberList = null;
    target.rvMemberList = null;
  }
}
