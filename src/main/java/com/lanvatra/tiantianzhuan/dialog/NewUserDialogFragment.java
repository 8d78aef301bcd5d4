/*
 * Fills CommonDialogFragment with fixed title, subtitle and button texts and routes the positive
 * click to the login screen.
 */
package com.lanvatra.tiantianzhuan.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;

/**
 * Description: 新人引导弹窗: tells a logged-out user what the team is for; the positive button
 * opens the login.
 */
public class NewUserDialogFragment extends CommonDialogFragment {

    public NewUserDialogFragment() {
        // The lambda reads mActivity only when clicked, not at construction, so the value set on
        // attach is the one used.
        setOnClickListener(() -> ActivityManagers.startLogin(mActivity));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are built in onAttach because getString needs an attached context;
        // setArguments replaces any bundle set before.
        Bundle bundle = new Bundle();
        bundle.putString("common_dialog_title", getString(R.string.new_user_title));
        bundle.putString("common_dialog_subtitle", getString(R.string.new_user_content));
        bundle.putString("common_dialog_negative", getString(R.string.new_user_negative));
        bundle.putString("common_dialog_positive", getString(R.string.new_user_positive));
        setArguments(bundle);
    }
}
