/*
 * Base screen whose onCreate fixes the start-up order: register with AppManager, set the layout
 * from getLayoutResID, bind views with ButterKnife, style the status bar, wire the shared back
 * button, then call initView, initData and, when isDetectVersionUpdate is true,
 * App.checkVersionUpdate. Subclasses customise through these hooks rather than onCreate, since
 * views are bound only after setContentView. onDestroy undoes the dialog, the bindings and the
 * registration. The other methods are shortcuts for toasts, starting screens, titles and popup
 * windows, with guards against repeated show or dismiss calls.
 */
package com.lanvatra.tiantianzhuan.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvatra.tiantianzhuan.App;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.util.AppManager;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: sets the layout, binds the views, sets up the status bar, then runs
 * initView and initData, and checks for a new version where the screen asks for it.
 */
public abstract class BaseActivity extends SupportActivity {
    /**
     * Set to this in onCreate, so listeners and lambdas in subclasses can reach a Context without
     * qualifying this.
     */
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * Created on the first showLoadingDialog and reused afterwards; null until then, which
     * hideLoadingDialog tolerates.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Added here and removed in onDestroy, so AppManager holds each screen from creation to
        // destruction.
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutResID());
        // Binding must follow setContentView, since ButterKnife finds the annotated views in the
        // content view that only exists now.
        mUnbinder = ButterKnife.bind(this);
        // Runs after binding but before initView, so isStatusBarLightMode and
        // isTranslucentStatusBar overrides must not depend on state that initView sets up.
        initStatusBar();
        // The shared action bar's back button closes the screen.
        View back = findViewById(R.id.tv_action_bar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        // initView runs before initData, so data loading can assume the views and, in the MVP
        // bases, the presenter are ready.
        initView();
        initData(savedInstanceState);
        // Checked last, so a screen that asks for updates is fully set up before any update dialog
        // can appear.
        if (isDetectVersionUpdate()) {
            App.checkVersionUpdate(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving its window when the screen closes
        // during a request.
        hideLoadingDialog();
        // Unbinding clears the ButterKnife-bound view fields, so later callbacks find null instead
        // of detached views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayoutResID();

    public void initView() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Dark status bar icons, for a light status bar. The flag exists from API 23.
     */
    public boolean isStatusBarLightMode() {
        // Default false; an override gets a white status bar in initStatusBar, with dark icons
        // only on API 23 and above.
        return false;
    }

    /**
     * Content draws under a transparent status bar; such screens add their own spacer.
     */
    public boolean isTranslucentStatusBar() {
        return false;
    }

    /**
     * Default false: only screens that override this start App.checkVersionUpdate from onCreate.
     */
    public boolean isDetectVersionUpdate() {
        return false;
    }

    private void initStatusBar() {
        // Starts from no flags, so the call at the end replaces any system UI flags set earlier
        // instead of adding to them.
        int flags = 0;
        if (isTranslucentStatusBar()) {
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar with
            // constant insets; the transparent colour lets that content show through.
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Opaque case: white for a light-mode screen, otherwise colorPrimaryDark.
            getWindow().setStatusBarColor(ContextCompat.getColor(this,
                    isStatusBarLightMode() ? R.color.white : R.color.colorPrimaryDark));
        }
        // Example: a light-mode screen on API 22 gets the white bar but keeps the default icon
        // colour, because the flag is only added from API 23.
        if (isStatusBarLightMode() && DeviceUtils.isSDKVersion23AndAbove()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void showToast(int resId) {
        ToastUtil.showToast(this, getString(resId));
    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void showLoadingDialog() {
        // Built once and not cancelable, so the back key can't dismiss it; it stays until
        // hideLoadingDialog or onDestroy.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage(getString(R.string.loading));
            mLoadingDialog.setCancelable(false);
        }
        // Skips showing when already visible or when the screen is finishing, since showing a
        // dialog on a closing window can throw.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden, so calls need not
        // be paired with showLoadingDialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Both overloads look the view up by id and do nothing when the current layout lacks it.
     */
    public void setActionBarTitle(int textViewId, int strRes) {
        setActionBarTitle(textViewId, getString(strRes));
    }

    public void setActionBarTitle(int textViewId, String title) {
        TextView textView = findViewById(textViewId);
        if (textView != null) {
            textView.setText(title);
        }
    }

    public void showPw(PopupWindow pw, View anchor, int gravity, int xOff, int yOff) {
        // showAsDropDown runs only for a non-null popup that is not yet showing, so repeated taps
        // do not show it twice.
        if (pw != null && !pw.isShowing()) {
            pw.showAsDropDown(anchor, xOff, yOff, gravity);
        }
    }

    public void dismissPw(PopupWindow pw) {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
    }
}
