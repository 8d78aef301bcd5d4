/*
 * Shows a bottom sheet of ways to invite others: WeChat friends, WeChat Moments, QQ friends and a
 * QR code, along with the user's saved invite code. onCreateDialog binds the four options and the
 * cancel button to onClick. onClick routes each option to a private helper, which dismisses the
 * sheet and then calls the matching OnClickListener method. This class only reports which option
 * was picked.
 */
package com.lanvatra.tiantianzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;

/**
 * Description: 邀请的Dialog.
 */
public class InviteDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private OnClickListener mOnClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_invite, null);
        TextView tvInviteCode = view.findViewById(R.id.tv_invite_code);//邀请码
        TextView tvWxFriends = view.findViewById(R.id.tv_invite_wx_friends);//微信好友
        TextView tvWxMoments = view.findViewById(R.id.tv_invite_wx_moments);//微信朋友圈
        TextView tvQQFriends = view.findViewById(R.id.tv_invite_qq_friends);//QQ好友
        TextView tvQRCode = view.findViewById(R.id.tv_invite_qr_code);//二维码
        TextView tvCancel = view.findViewById(R.id.tv_invite_cancel);//取消
        tvWxFriends.setOnClickListener(this);
        tvWxMoments.setOnClickListener(this);
        tvQQFriends.setOnClickListener(this);
        tvQRCode.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // The code is read through SpUtils under the key invite_code. When StringUtils.notEmpty
        // rejects it, the layout's own text stays in place.
        String inviteCode = SpUtils.getString(mActivity, "invite_code");
        if (StringUtils.notEmpty(inviteCode)) {
            tvInviteCode.setText(inviteCode);
        }

        final Dialog dialog = new Dialog(mActivity, R.style.dialog_style_bottom);
        dialog.setContentView(view);
        // Touches outside do not close the sheet.
        dialog.setCanceledOnTouchOutside(false);

        // getWindow can return null, so the layout parameters are set only when a window exists.
        // They pin the sheet to the bottom at full screen width and content height.
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses, each other listed id goes to its own helper, and any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.tv_invite_cancel://取消
                dismiss();
                break;

            case R.id.tv_invite_qq_friends://QQ好友
                inviteFromQQFriends();
                break;

            case R.id.tv_invite_qr_code://二维码
                inviteByFaceToFace();
                break;

            case R.id.tv_invite_wx_friends://微信好友
                inviteFromWXFriends();
                break;

            case R.id.tv_invite_wx_moments://微信朋友圈
                inviteFromWXMoments();
                break;

            default:
                break;
        }
    }

    /**
     * Each helper dismisses first and calls the listener afterwards; with no listener set, a tap
     * only closes the sheet.
     */
    private void inviteFromWXFriends() {
        dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onWXFriendsClick();
        }
    }

    private void inviteFromWXMoments() {
        dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onWXMomentsClick();
        }
    }

    private void inviteFromQQFriends() {
        dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onQQFriendsClick();
        }
    }

    private void inviteByFaceToFace() {
        dismiss();
        if (mOnClickListener != null) {
            mOnClickListener.onQRCodeClick();
        }
    }

    /***** OnClickListener *****/
    public interface OnClickListener {

        /** 微信朋友圈点击回调 */
        void onWXMomentsClick();

        /** 微信好友点击回调 */
        void onWXFriendsClick();

        /** QQ好友点击回调 */
        void onQQFriendsClick();

        /** 二维码点击回调 */
        void onQRCodeClick();
    }
    /**
     * This must be set before an option is tapped. It is a plain field, so a copy re-created by
     * the system has no listener.
     */
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
    /***** OnClickListener *****/
}
