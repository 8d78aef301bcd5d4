package com.lanvatra.tiantianzhuan.dialog;

/** Placeholder until the dialog is written. */
public class RequestPermissionRationaleDialogFragment extends BaseDialogFragment {
    public interface OnClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    public void setOnClickListener(OnClickListener listener) {
    }
}
