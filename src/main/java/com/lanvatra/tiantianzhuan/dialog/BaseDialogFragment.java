package com.lanvatra.tiantianzhuan.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: mActivity is set on attach, before onCreateDialog uses it.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
}
