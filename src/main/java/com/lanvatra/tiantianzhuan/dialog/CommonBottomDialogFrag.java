/*
 * Shows a caller-chosen layout as a full-width dialog pinned to the bottom of the screen. The
 * caller passes the layout, whether touching outside cancels, and a PickViewListener.
 * onCreateDialog inflates the layout, hands the view to the listener to fill in and wire up, then
 * wraps it in a Dialog styled by dialog_style_bottom. A fragment that has no listener is closed in
 * onCreate before any dialog is built.
 */
package com.lanvatra.tiantianzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanvatra.tiantianzhuan.R;

public class CommonBottomDialogFrag extends BaseDialogFragment {
    private int layoutResId;
    private boolean isCanceledOnTouchOutside;
    private PickViewListener mPickViewListener;

    public CommonBottomDialogFrag(int layoutResId, boolean isCanceledOnTouchOutside, PickViewListener listener) {
        if (layoutResId != 0) {
            this.layoutResId = layoutResId;
        }
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
        this.mPickViewListener = listener;
    }

    /**
     * The system re-creates a showing dialog through this constructor, after a rotation or once
     * the process is restored. Its layout and listener are gone then, so it closes (onCreate).
     */
    public CommonBottomDialogFrag() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowsDialog(false) keeps onCreateDialog from running, since it calls the listener
        // without a null check; dismissAllowingStateLoss still works after state has been saved.
        if (mPickViewListener == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, layoutResId, null);
        // The listener gets the view before it becomes the dialog's content, so any text or click
        // handling it adds is in place when the dialog shows.
        mPickViewListener.pickView(view);

        Dialog dialog = new Dialog(mActivity, R.style.dialog_style_bottom);
        dialog.setContentView(view);

        if (isCanceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }

        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height make the window span the
            // screen width and grow only as tall as the layout.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        return dialog;
    }

    public interface PickViewListener {

        void pickView(View view);
    }
}
