/*
 * Binds TopActivity's tab layout and view pager fields to views found under the activity's decor
 * view, and nulls them again on unbind. When a view is missing or has the wrong type,
 * findRequiredViewAsType's error names the field.
 */
package com.lanvatra.tiantianzhuan.ui.top;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.google.android.material.tabs.TabLayout;

public class TopActivity_ViewBinding implements Unbinder {
	private TopActivity target;

	public TopActivity_ViewBinding(TopActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public TopActivity_ViewBinding(TopActivity target, View source) {
		this.target = target;

		target.mTl = Utils.findRequiredViewAsType(source, R.id.tl_top, "field 'mTl'", TabLayout.class);
		target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_top, "field 'mVp'", ViewPager.class);
	}

	@Override
	public void unbind() {
		TopActivity target = this.target;
		// unbind works once; a second call throws because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTl = null;
		target.mVp = null;
	}
}
