/*
 * ButterKnife binder for TeamAgencyFragment: it looks up the refresh layout and RecyclerView in
 * the inflated view and assigns them to the fragment's fields, and unbind sets them back to null.
 */
package com.lanvatra.tiantianzhuan.ui.teamagency;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamAgencyFragment_ViewBinding implements Unbinder {
  private TeamAgencyFragment target;

  public TeamAgencyFragment_ViewBinding(TeamAgencyFragment target, View source) {
    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamAgencyFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mRv = null;
  }
}
