/*
 * Shows a caller-chosen layout as a centred AlertDialog styled by dialog_style_custom.
 * onCreateDialog inflates the layout, lets the PickViewListener fill it in, then builds the dialog
 * with the chosen touch-outside behaviour. A fragment with no listener is dismissed in onCreate
 * before onCreateDialog can use it.
 */
package com.lanvatra.tiantianzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanvatra.tiantianzhuan.R;

public class CommonCenterDialogFrag extends BaseDialogFragment {
    private int layoutResId;
    private boolean isCanceledOnTouchOutside;
    private PickViewListener mPickViewListener;

    public CommonCenterDialogFrag(int layoutResId, boolean isCanceledOnTouchOutside, PickViewListener listener) {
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
    public CommonCenterDialogFrag() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a listener, setShowsDialog(false) stops onCreateDialog from being called, since
        // that method would call pickView on null.
        if (mPickViewListener == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, layoutResId, null);
        // This runs before the view goes into the builder, so the listener's bindings are set
        // before the dialog appears.
        mPickViewListener.pickView(view);

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(view);

        AlertDialog dialog = builder.create();

        if (isCanceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialog;
    }

    public interface PickViewListener {

        void pickView(View view);
    }
}
