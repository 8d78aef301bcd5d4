/*
 * Looks up each poster-screen view by id from the given root and assigns it to the matching
 * InviteActivity field. It binds three style blocks with the same five views each, plus the
 * content container and the share text. unbind sets the same fields back to null and detaches this
 * binding from the activity.
 */
package com.lanvatra.tiantianzhuan.ui.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;

/**
 * Binds the poster screen's views by id; its clicks are set in InviteActivity.initView.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Afterwards it is null, which is how a second unbind is detected.
   */
  private InviteActivity target;

  /**
   * Uses the activity's window decor view as the search root, so the content view must already be
   * set when this runs.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup stops with an error if the id is missing or the view has another type. The quoted
   * string names the field in that error.
   */
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_invite_content, "field 'mLlContent'", LinearLayout.class);
    // Each of the three style blocks binds the same five views in the same order: the image, the
    // selected and normal images, the QR code image, and the ConstraintLayout around them.
    target.mIvStyle1 = Utils.findRequiredViewAsType(source, R.id.iv_invite_style1, "field 'mIvStyle1'", ImageView.class);
    target.mIvStyle1Selected = Utils.findRequiredViewAsType(source, R.id.iv_invite_style1_selected, "field 'mIvStyle1Selected'", ImageView.class);
    target.mIvStyle1Normal = Utils.findRequiredViewAsType(source, R.id.iv_invite_style1_normal, "field 'mIvStyle1Normal'", ImageView.class);
    target.mIvStyle1QrCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_style1_qrcode, "field 'mIvStyle1QrCode'", ImageView.class);
    target.mClStyle1 = Utils.findRequiredViewAsType(source, R.id.cl_invite_style1, "field 'mClStyle1'", ConstraintLayout.class);
    target.mIvStyle2 = Utils.findRequiredViewAsType(source, R.id.iv_invite_style2, "field 'mIvStyle2'", ImageView.class);
    target.mIvStyle2Selected = Utils.findRequiredViewAsType(source, R.id.iv_invite_style2_selected, "field 'mIvStyle2Selected'", ImageView.class);
    target.mIvStyle2Normal = Utils.findRequiredViewAsType(source, R.id.iv_invite_style2_normal, "field 'mIvStyle2Normal'", ImageView.class);
    target.mIvStyle2QrCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_style2_qrcode, "field 'mIvStyle2QrCode'", ImageView.class);
    target.mClStyle2 = Utils.findRequiredViewAsType(source, R.id.cl_invite_style2, "field 'mClStyle2'", ConstraintLayout.class);
    target.mIvStyle3 = Utils.findRequiredViewAsType(source, R.id.iv_invite_style3, "field 'mIvStyle3'", ImageView.class);
    target.mIvStyle3Selected = Utils.findRequiredViewAsType(source, R.id.iv_invite_style3_selected, "field 'mIvStyle3Selected'", ImageView.class);
    target.mIvStyle3Normal = Utils.findRequiredViewAsType(source, R.id.iv_invite_style3_normal, "field 'mIvStyle3Normal'", ImageView.class);
    target.mIvStyle3QrCode = Utils.findRequiredViewAsType(source, R.id.iv_invite_style3_qrcode, "field 'mIvStyle3QrCode'", ImageView.class);
    target.mClStyle3 = Utils.findRequiredViewAsType(source, R.id.cl_invite_style3, "field 'mClStyle3'", ConstraintLayout.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_invite_share, "field 'mTvShare'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.mIvStyle1 = null;
    target.mIvStyle1Selected = null;
    target.mIvStyle1Normal = null;
    target.mIvStyle1QrCode = null;
    target.mClStyle1 = null;
    target.mIvStyle2 = null;
    target.mIvStyle2Selected = null;
    target.mIvStyle2Normal = null;
    target.mIvStyle2QrCode = null;
    target.mClStyle2 = null;
    target.mIvStyle3 = null;
    target.mIvStyle3Selected = null;
    target.mIvStyle3Normal = null;
    target.mIvStyle3QrCode = null;
    target.mClStyle3 = null;
    target.mTvShare = null;
  }
}
