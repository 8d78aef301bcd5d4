/*
 * Binds the fragment's RecyclerView with id recyclerView into mRv at construction. The lookup
 * fails if the view is missing or of another type. unbind clears mRv and the target. A second
 * unbind throws because the target is already null.
 */
package com.lanvatra.tiantianzhuan.ui.toppage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;

public class TopPageFragment_ViewBinding implements Unbinder {
  private TopPageFragment target;

  public TopPageFragment_ViewBinding(TopPageFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
