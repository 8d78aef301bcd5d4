/*
 * Binds the nine view fields of MemberInfoAct to their layout views and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument one accepts
 * any root view, so the same lookups work against a different view tree.
 */
package com.lanvatra.tiantianzhuan.ui.memberinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;

public class MemberInfoAct_ViewBinding implements Unbinder {
  private MemberInfoAct target;

  public MemberInfoAct_ViewBinding(MemberInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoAct_ViewBinding(MemberInfoAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree or the view is not of the
    // given class. The quoted field text names the field in that error.
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.ivMemberInfoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_member_info_avatar, "field 'ivMemberInfoAvatar'", ImageView.class);
    target.tvMemberInfoNickName = Utils.findRequiredViewAsType(source, R.id.tv_member_info_nickname, "field 'tvMemberInfoNickName'", TextView.class);
    target.tvMemberInfoId = Utils.findRequiredViewAsType(source, R.id.tv_member_info_id, "field 'tvMemberInfoId'", TextView.class);
    target.tvMemberInfoInviter = Utils.findRequiredViewAsType(source, R.id.tv_member_info_inviter, "field 'tvMemberInfoInviter'", TextView.class);
    target.tvMemberInfoWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_info_wechat_number, "field 'tvMemberInfoWechatNumber'", TextView.class);
    target.tvMemberInfoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_info_phone_number, "field 'tvMemberInfoPhoneNumber'", TextView.class);
    target.tvMemberInfoRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_member_info_register_time, "field 'tvMemberInfoRegisterTime'", TextView.class);
    target.tvMemberInfoLastLogin = Utils.findRequiredViewAsType(source, R.id.tv_member_info_last_login, "field 'tvMemberInfoLastLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberInfoAct target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields drops the binding's own reference, while the local copy is
    // still used to null each field.
    this.target = null;

    target.tvActionBarTitle = null;
    target.ivMemberInfoAvatar = null;
    target.tvMemberInfoNickName = null;
    target.tvMemberInfoId = null;
    target.tvMemberInfoInviter = null;
    target.tvMemberInfoWechatNumber = null;
    target.tvMemberInfoPhoneNumber = null;
    target.tvMemberInfoRegisterTime = null;
    target.tvMemberInfoLastLogin = null;
  }
}
