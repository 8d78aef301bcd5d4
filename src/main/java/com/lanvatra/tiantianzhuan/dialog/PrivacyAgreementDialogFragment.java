/*
 * Asks the user to accept the user agreement and privacy policy. Both links open their pages and
 * leave the dialog up. Agreeing dismisses the dialog, stores false under is_show_privacy_agreement
 * through SpUtils and calls onAgreeClick. Declining only shows a toast, so the dialog stays until
 * the user agrees.
 */
package com.lanvatra.tiantianzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.lanvatra.tiantianzhuan.util.ToastUtil;

/**
 * Description: 隐私协议Dialog.
 */
public class PrivacyAgreementDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private OnClickListener mOnClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_privacy_agreement, null);
        TextView tvUserAgreement = view.findViewById(R.id.tv_privacy_agreement_content3);//用户协议
        TextView tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_agreement_content5);//隐私政策
        TextView tvAgree = view.findViewById(R.id.tv_privacy_agreement_agree);//同意
        TextView tvNot = view.findViewById(R.id.tv_privacy_agreement_not_use);//不同意
        tvUserAgreement.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tvNot.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        // The AlertDialog is set not cancelable and ignores outside taps; of its buttons, only
        // agree calls dismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy_agreement_content3://用户协议
                // The page opens over the dialog without dismissing it, so the choice is still
                // pending when the user comes back.
                ActivityManagers.startUserAgreement(mActivity);
                break;

            case R.id.tv_privacy_agreement_content5://隐私政策
                ActivityManagers.startPrivacyPolicy(mActivity);
                break;

            case R.id.tv_privacy_agreement_agree://同意
                dismiss();
                // The flag is written before the callback, so the stored value is already false
                // when onAgreeClick runs.
                SpUtils.saveBoolean(mActivity, "is_show_privacy_agreement", false);
                if (mOnClickListener != null) {
                    mOnClickListener.onAgreeClick();
                }
                break;

            case R.id.tv_privacy_agreement_not_use://不同意
                // Declining neither dismisses the dialog nor calls the listener; it only shows the
                // privacy_agreement_toast_not_use string.
                ToastUtil.showToast(mActivity, getString(R.string.privacy_agreement_toast_not_use));
                break;

            default:
                break;
        }
    }

    /***** OnClickListener *****/
    public interface OnClickListener {

        void onAgreeClick();
    }
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
    /***** OnClickListener *****/
}
