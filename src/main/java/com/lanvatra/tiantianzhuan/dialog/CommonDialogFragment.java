/*
 * Shows a two-button confirmation dialog with a title, an optional subtitle and caller-supplied
 * button labels. actionShow packs the texts into the fragment's arguments, attaches the listener
 * and shows the fragment. onCreateDialog then reads the same keys back into the views. The texts
 * survive re-creation because they live in the arguments, but the listener is only a field, so a
 * re-created copy just closes on either button.
 */
package com.lanvatra.tiantianzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.util.StringUtils;

/**
 * Description: A Common Dialog.
 */
public class CommonDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Shorthand for a dialog with no subtitle: it passes null in the subtitle's place.
     */
    public static void actionShow(FragmentManager manager, String title, String negative, String positive, OnClickListener listener) {
        actionShow(manager, title, null, negative, positive, listener);
    }

    public static void actionShow(FragmentManager manager, String title, String subTitle, String negative, String positive, OnClickListener listener) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreateDialog; on a mismatch the view keeps the
        // layout's own text.
        bundle.putString("common_dialog_title", title);
        bundle.putString("common_dialog_subtitle", subTitle);
        bundle.putString("common_dialog_negative", negative);
        bundle.putString("common_dialog_positive", positive);
        fragment.setArguments(bundle);
        fragment.setOnClickListener(listener);
        fragment.show(manager, null);
    }

    /**
     * Set only through setOnClickListener and not saved anywhere, so it is null after the system
     * re-creates the fragment.
     */
    private OnClickListener mOnClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_common, null);
        TextView tvTitle = view.findViewById(R.id.tv_common_dialog_title);
        TextView tvSubtitle = view.findViewById(R.id.tv_common_dialog_subtitle);
        TextView tvNegative = view.findViewById(R.id.tv_common_dialog_negative);
        TextView tvPositive = view.findViewById(R.id.tv_common_dialog_positive);
        tvNegative.setOnClickListener(this);
        tvPositive.setOnClickListener(this);

        Bundle bundle = getArguments();
        // With no arguments the views keep whatever text the layout gives them.
        if (bundle != null) {
            String title = bundle.getString("common_dialog_title");
            String subTitle = bundle.getString("common_dialog_subtitle");
            String negative = bundle.getString("common_dialog_negative");
            String positive = bundle.getString("common_dialog_positive");
            tvTitle.setText(title);
            // An empty subtitle collapses its view with GONE, so it takes no space between the
            // title and the buttons.
            if (StringUtils.notEmpty(subTitle)) {
                tvSubtitle.setVisibility(View.VISIBLE);
                tvSubtitle.setText(subTitle);
            } else {
                tvSubtitle.setVisibility(View.GONE);
            }
            tvNegative.setText(negative);
            tvPositive.setText(positive);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        // Touches outside the dialog are ignored.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_common_dialog_negative:
                dismiss();
                break;

            case R.id.tv_common_dialog_positive:
                // The dialog is dismissed first and the callback runs after; the negative button
                // only dismisses.
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onPositiveClick();
                }
                break;

            default:
                break;
        }
    }

    /***** OnClickListener *****/
    public interface OnClickListener {

        void onPositiveClick();
    }
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
    /***** OnClickListener *****/
}
