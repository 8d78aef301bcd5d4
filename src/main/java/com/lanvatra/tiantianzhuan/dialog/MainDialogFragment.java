/*
 * Shows the home popup: a poster image loaded from a MainDialogBean in the arguments, a button to
 * view it, and a close icon. onCreateDialog loads the poster and builds a centred AlertDialog.
 * onClick closes the dialog and, for the view button, tells the OnClickListener afterwards.
 */
package com.lanvatra.tiantianzhuan.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.MainDialogBean;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

/**
 * Description: 首页的DialogFragment.
 */
public class MainDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private OnClickListener mOnClickListener;
    /**
     * Read from the arguments under dialog_bean; it stays null when no bean was passed.
     */
    private MainDialogBean mBean;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.dialog_fragment_main, null);
        ImageView ivPoster = view.findViewById(R.id.iv_main_dialog_poster);
        TextView tvView = view.findViewById(R.id.tv_main_dialog_view);//去看看
        ImageView ivClose = view.findViewById(R.id.iv_main_dialog_close);//关闭弹窗
        tvView.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mBean = bundle.getParcelable("dialog_bean");
            if (mBean != null) {
                // ImageLoader loads the bean's home picture URL with
                // placeholder_main_dialog_poster as the placeholder. Without a bean, the poster
                // keeps the layout's image.
                ImageLoader.load(mActivity, mBean.getHome_picture_url(), R.drawable.placeholder_main_dialog_poster, ivPoster);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_style_custom);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        // Unlike the other centred dialogs here, a tap outside closes this one.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_main_dialog_close://关闭弹窗
                dismiss();
                break;

            case R.id.tv_main_dialog_view://去看看
                dismiss();
                // The dialog is dismissed before the callback; without a listener the button only
                // closes the popup.
                if (mOnClickListener != null) {
                    mOnClickListener.onViewClick();
                }
                break;
            default:
                break;
        }
    }

    /***** OnClickListener *****/
    public interface OnClickListener {

        void onViewClick();
    }
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
    /***** OnClickListener *****/
}
