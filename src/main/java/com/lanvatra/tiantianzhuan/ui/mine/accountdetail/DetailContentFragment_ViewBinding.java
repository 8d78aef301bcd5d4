/*
 * Ties the two view fields of DetailContentFragment to views in its inflated layout and clears
 * them again. The constructor looks up each view by id and casts it to the field's type. unbind
 * nulls both fields and drops the fragment reference.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailContentFragment_ViewBinding implements Unbinder {
  private DetailContentFragment target;

  @UiThread
  public DetailContentFragment_ViewBinding(DetailContentFragment target, View source) {
    this.target = target;

    target.rvContentMessage = Utils.findRequiredViewAsType(source, R.id.rv_content_message, "field 'rvContentMessage'", RecyclerView.class);
    target.srlContentMessage = Utils.findRequiredViewAsType(source, R.id.srl_content_message, "field 'srlContentMessage'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailContentFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentMessage = null;
    target.srlContentMessage = null;
  }
}
