/*
 * Shows a red packet in two stages inside one centred dialog: a closed packet with a coin to tap,
 * and an opened view with the award amount and a continue-inviting button. Tapping the coin only
 * notifies the OnClickListener. The swap to the opened view happens once openRedPacket has been
 * called and its FrameAnimation over the coin reports its end. Dismissing the dialog releases the
 * animation through stopAnim, and the award amount comes from the first_invite_award_amount
 * argument.
 */
package com.lanvatra.tiantianzhuan.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.widget.animation.FrameAnimation;

/**
 * Description: 开红包DialogFragment.
 */
public class RedPacketDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private OnClickListener mOnClickListener;
    /**
     * mClBeforeOpen and mClAfterOpen are kept as fields because the animation listener swaps their
     * visibility after onCreateDialog has returned.
     */
    private ConstraintLayout mClBeforeOpen;
    private ImageView mIvBeforeOpenCoin;
    private ConstraintLayout mClAfterOpen;
    /**
     * Non-null from openRedPacket until stopAnim runs; openRedPacket checks it so that a second
     * animation is never built while one exists.
     */
    private FrameAnimation mFrameAnimation;
    /**
     * Frame drawables handed to FrameAnimation, in this order, for the coin image.
     */
    private int[] mImgResIds = {R.drawable.icon_open_red_packet1, R.drawable.icon_open_red_packet2,
            R.drawable.icon_open_red_packet3, R.drawable.icon_open_red_packet4, R.drawable.icon_open_red_packet5,
            R.drawable.icon_open_red_packet6, R.drawable.icon_open_red_packet7, R.drawable.icon_open_red_packet7,
            R.drawable.icon_open_red_packet8, R.drawable.icon_open_red_packet9, R.drawable.icon_open_red_packet4,
            R.drawable.icon_open_red_packet10, R.drawable.icon_open_red_packet11};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_red_packet, null);
        ImageView ivClose = view.findViewById(R.id.iv_red_packet_close);//关闭弹窗按钮
        mClBeforeOpen = view.findViewById(R.id.cl_red_packet_before_open);//未开启红包前的布局
        ImageView ivBeforeOpenBg = view.findViewById(R.id.iv_red_packet_before_open_bg);//背景
        TextView tvBeforeOpenTitle = view.findViewById(R.id.tv_red_packet_before_open_title);//标题
        TextView tvBeforeOpenSubtitle = view.findViewById(R.id.tv_red_packet_before_open_subtitle);//副标题
        mIvBeforeOpenCoin = view.findViewById(R.id.iv_red_packet_before_open_coin);//钱
        mClAfterOpen = view.findViewById(R.id.cl_red_packet_after_open);//开启红包后的布局
        ImageView ivAfterOpenBg = view.findViewById(R.id.iv_red_packet_after_open_bg);//背景
        TextView tvAfterOpenTitle = view.findViewById(R.id.tv_red_packet_after_open_title);//标题
        ImageView ivAfterOpenCoin = view.findViewById(R.id.iv_red_packet_after_open_coin);//钱
        TextView tvAfterOpenAmount = view.findViewById(R.id.tv_red_packet_after_open_amount);//金额
        TextView tvAfterOpenDesc = view.findViewById(R.id.tv_red_packet_after_open_desc);//描述
        TextView tvAfterOpenContinueInvite = view.findViewById(R.id.tv_red_packet_after_open_invite);//继续邀请
        ivClose.setOnClickListener(this);
        mIvBeforeOpenCoin.setOnClickListener(this);
        tvAfterOpenContinueInvite.setOnClickListener(this);

        // Every newly built dialog starts on the closed stage, whatever stage an earlier one
        // reached.
        mClAfterOpen.setVisibility(View.GONE);
        mClBeforeOpen.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String amount = bundle.getString("first_invite_award_amount");
            // The amount string is placed into R.string.placeholder_rmb; without arguments the
            // amount view keeps its layout text.
            tvAfterOpenAmount.setText(getString(R.string.placeholder_rmb, amount));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The animation is released and the field cleared before the normal dismiss handling, so a
        // later openRedPacket builds a fresh animation.
        stopAnim();
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_red_packet_close://关闭
                dismiss();
                break;

            case R.id.iv_red_packet_before_open_coin://开红包
                // The coin tap does not animate by itself; the listener decides whether to call
                // openRedPacket.
                if (mOnClickListener != null) {
                    mOnClickListener.onOpenRedPacketClick();
                }
                break;

            case R.id.tv_red_packet_after_open_invite://继续邀请
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onContinueInviteClick();
                }
                break;

            default:
                break;
        }
    }

    /** 开启红包，执行动画 */
    public void openRedPacket() {
        // A second call while an animation exists returns at once, so repeated taps do not stack
        // animations.
        if (mFrameAnimation != null) {
            return;
        }
        startAnim();
    }

    private void startAnim() {
        // The animation runs over mIvBeforeOpenCoin using mImgResIds, and its listener carries the
        // change of stage.
        mFrameAnimation = new FrameAnimation(mIvBeforeOpenCoin, mImgResIds, 50, false);
        mFrameAnimation.setAnimationListener(new FrameAnimation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                // When the frames finish, the closed packet is hidden and the opened one is shown.
                mClBeforeOpen.setVisibility(View.GONE);
                mClAfterOpen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat() {

            }

            @Override
            public void onAnimationPause() {
                // On pause, the coin's background is reset to the first frame drawable.
                mIvBeforeOpenCoin.setBackgroundResource(R.drawable.icon_open_red_packet1);
            }
        });
    }

    private void stopAnim() {
        if (mFrameAnimation != null) {
            mFrameAnimation.release();
            mFrameAnimation = null;
        }
    }

    /***** OnClickListener *****/
    public interface OnClickListener {

        /** 开红包点击回调 */
        void onOpenRedPacketClick();

        /** 继续邀请点击回调 */
        void onContinueInviteClick();
    }
    /**
     * Held only as a field, so a copy re-created by the system has no listener, and the coin and
     * continue taps call nothing.
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
    /***** OnClickListener *****/
}
