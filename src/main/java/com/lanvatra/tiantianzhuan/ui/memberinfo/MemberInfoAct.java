/*
 * Shows one member's profile. initView reads the member id and screen title from the launching
 * intent's extras, and initData asks the presenter to fetch that member. The presenter answers
 * through getMemberInfo, which fills the avatar and text views. The views are ButterKnife fields
 * bound by MemberInfoAct_ViewBinding, and mPresenter and mContext come from BaseMvpActivity.
 */
package com.lanvatra.tiantianzhuan.ui.memberinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MemberInfoBean;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

public class MemberInfoAct extends BaseMvpActivity<MemberInfoPresenter, MemberInfoModel> implements MemberInfoContract.IView {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.iv_member_info_avatar)
    ImageView ivMemberInfoAvatar;
    @BindView(R.id.tv_member_info_nickname)
    TextView tvMemberInfoNickName;
    @BindView(R.id.tv_member_info_id)
    TextView tvMemberInfoId;
    @BindView(R.id.tv_member_info_inviter)
    TextView tvMemberInfoInviter;
    @BindView(R.id.tv_member_info_wechat_number)
    TextView tvMemberInfoWechatNumber;
    @BindView(R.id.tv_member_info_phone_number)
    TextView tvMemberInfoPhoneNumber;
    @BindView(R.id.tv_member_info_register_time)
    TextView tvMemberInfoRegisterTime;
    @BindView(R.id.tv_member_info_last_login)
    TextView tvMemberInfoLastLogin;
    private String memberId;

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_member_info;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent().getExtras() != null) {
            // Bundle.getString yields null for a missing key, so memberId stays null when the
            // launcher omits member_id, and initData still sends it.
            memberId = getIntent().getExtras().getString("member_id");
            String title = getIntent().getExtras().getString("title");
            tvActionBarTitle.setText(title);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.getMemberInfo(memberId);
    }

    @Override
    public void getMemberInfo(boolean isSuccess, MemberInfoBean memberInfoBean) {
        // The presenter passes null on request failure or empty data
        if (memberInfoBean == null) {
            return;
        }
        // A field that StringUtils.notEmpty rejects is shown blank. The WeChat account and mobile
        // number are the exceptions: they fall back to string resources.
        ImageLoader.load(mContext, memberInfoBean.getHeadImgUrl(), ivMemberInfoAvatar);
        tvMemberInfoNickName.setText(StringUtils.notEmpty(memberInfoBean.getNickname()) ? memberInfoBean.getNickname() : "");
        // The + "" turns the id into text; a bare int passed to setText would be read as a
        // string-resource id instead.
        tvMemberInfoId.setText(memberInfoBean.getMember_id() + "");
        tvMemberInfoInviter.setText(StringUtils.notEmpty(memberInfoBean.getParentName()) ? memberInfoBean.getParentName() : "");
        tvMemberInfoWechatNumber.setText(StringUtils.notEmpty(memberInfoBean.getAccount()) ? memberInfoBean.getAccount() : mContext.getString(R.string.member_detail_empty_wx_id));
        tvMemberInfoPhoneNumber.setText(StringUtils.notEmpty(memberInfoBean.getMobile()) ? memberInfoBean.getMobile() : mContext.getString(R.string.member_detail_empty_mobile));
        tvMemberInfoRegisterTime.setText(StringUtils.notEmpty(memberInfoBean.getCreated_at()) ? memberInfoBean.getCreated_at() : "");
        tvMemberInfoLastLogin.setText(StringUtils.notEmpty(memberInfoBean.getLastLoginTime()) ? memberInfoBean.getLastLoginTime() : "");
    }
}
