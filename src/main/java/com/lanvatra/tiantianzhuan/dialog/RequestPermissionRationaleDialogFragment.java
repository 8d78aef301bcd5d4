/*
 * Fills CommonDialogFragment with the rationale texts and splits clicks between the two callbacks
 * of its own OnClickListener: the positive one through the base class's listener, the negative one
 * in onClick.
 */
package com.lanvatra.tiantianzhuan.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lanvatra.tiantianzhuan.R;

/**
 * Description: 权限说明Dialog: both buttons close it, then tell the listener.
 */
public class RequestPermissionRationaleDialogFragment extends CommonDialogFragment {

    /**
     * Only the negative callback is called through this field; the positive one runs through the
     * listener handed to the base class.
     */
    private OnClickListener mOnClickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built in onAttach because getString needs the fragment attached; this bundle replaces
        // any arguments set earlier.
        Bundle bundle = new Bundle();
        bundle.putString("common_dialog_title", getString(R.string.permission_rationale_title));
        bundle.putString("common_dialog_subtitle", getString(R.string.permission_rationale_content));
        bundle.putString("common_dialog_negative", getString(R.string.permission_rationale_negative));
        bundle.putString("common_dialog_positive", getString(R.string.permission_rationale_positive));
        setArguments(bundle);
    }

    @Override
    public void onClick(View v) {
        // The base dismisses on both buttons and passes the positive one on.
        super.onClick(v);
        // The null check covers a dialog clicked before setOnClickListener was ever called.
        if (v.getId() == R.id.tv_common_dialog_negative && mOnClickListener != null) {
            mOnClickListener.onNegativeClick();
        }
    }

    public interface OnClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
        // listener::onPositiveClick evaluates listener at once, so passing null throws
        // NullPointerException here rather than at click time.
        super.setOnClickListener(listener::onPositiveClick);
    }
}
