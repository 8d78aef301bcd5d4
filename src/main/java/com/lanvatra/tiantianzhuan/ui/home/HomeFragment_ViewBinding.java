/*
 * Uses ButterKnife to bind the eight views HomeFragment uses from its inflated root, and clears
 * all of them on unbind.
 */
package com.lanvatra.tiantianzhuan.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This is the only constructor, so the caller must supply the fragment's root view as source.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The status-bar field is a plain View, so an untyped lookup is enough; the others are typed
    // lookups. Each lookup throws if its id is absent from the layout.
    target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_home_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_home_top, "field 'mTvTop'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'mTvSearch'", TextView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_home_upload, "field 'mTvUpload'", TextView.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVp'", ViewPager.class);
    target.mIvGetRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_home_get_red_packet, "field 'mIvGetRedPacket'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind. target is nulled before the fields are cleared, so this
    // binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatusBar = null;
    target.mLlContent = null;
    target.mTvTop = null;
    target.mTvSearch = null;
    target.mTvUpload = null;
    target.mTl = null;
    target.mVp = null;
    target.mIvGetRedPacket = null;
  }
}
