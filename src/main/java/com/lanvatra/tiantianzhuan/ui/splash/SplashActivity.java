/*
 * Splash screen that gates entry to the app behind a privacy-agreement dialog and a runtime
 * permission request, then routes to either the guide screen or the main screen. initView starts
 * the chain: showPrivacyAgreementDialog either shows the agreement dialog, whose agree click calls
 * requestPermissions, or calls requestPermissions directly when the stored flag is false. The
 * combined permission result leads either to a delayed navigation posted on mHandler or to a
 * rationale dialog that finishes the activity. onDestroy disposes the permission subscription and
 * clears pending handler callbacks, so neither can act after the activity is gone.
 */
package com.lanvatra.tiantianzhuan.ui.splash;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseActivity;
import com.lanvatra.tiantianzhuan.dialog.PrivacyAgreementDialogFragment;
import com.lanvatra.tiantianzhuan.dialog.RequestPermissionRationaleDialogFragment;
import com.lanvatra.tiantianzhuan.ui.guide.GuideActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.util.ActivityUtils;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {

    /**
     * Handler used for the delayed navigation post; kept as a field so onDestroy can remove the
     * queued runnable.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Handle to the permission request, kept so onDestroy can dispose it.
     */
    private Disposable mRxPermissionsSubscribe;

    /**
     * Static nested class holding the context through a WeakReference, so a queued message does
     * not keep the activity strongly reachable.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Context> mWr;

        public MyHandler(Context context) {
            mWr = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late permission result from reaching the consumer, which would
        // otherwise show a dialog or post navigation on a destroyed activity.
        if (null != mRxPermissionsSubscribe && !mRxPermissionsSubscribe.isDisposed()) {
            mRxPermissionsSubscribe.dispose();
        }
        if (null != mHandler) {
            // A null token removes every pending callback and message, including the 1000 ms
            // navigation runnable, so it cannot start another activity after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isStatusBarLightMode() {
        // A light status bar is requested only when DeviceUtils reports SDK 23 or above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        showPrivacyAgreementDialog();
    }

    private void showPrivacyAgreementDialog() {
        // The default of true means that with no stored value the dialog is shown; nothing in this
        // class writes the flag.
        boolean isShow = SpUtils.getBoolean(mContext, "is_show_privacy_agreement", true);
        if (isShow) {
            PrivacyAgreementDialogFragment dialog = new PrivacyAgreementDialogFragment();
            // Non-cancelable, so back press or an outside tap cannot dismiss it; the only listener
            // set here is onAgreeClick.
            dialog.setCancelable(false);
            dialog.setOnClickListener(new PrivacyAgreementDialogFragment.OnClickListener() {
                @Override
                public void onAgreeClick() {
                    requestPermissions();
                }
            });
            dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // requestEachCombined emits a single Permission summarising all four: granted only if
        // every one is granted, and shouldShowRequestPermissionRationale is true if at least one
        // denied permission can still be asked again.
        mRxPermissionsSubscribe = new RxPermissions(this)
                .requestEachCombined(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            onAllPermissionsGranted();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            onAtLeastOnePermissionDenied();
                        } else {
                            // 勾选了不再询问时，弹出dialog提示用户打开权限
                            onAtLeastOnePermissionDenied();
                        }
                    }
                });
    }

    private void onAllPermissionsGranted() {
        // The 1000 ms delay keeps the splash visible for a second before navigating.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag defaults to true, so with no stored value the guide screen opens; with
                // a stored false, MainActivity opens instead.
                boolean isFirstOpen = SpUtils.getBoolean(mContext, "is_first_open", true);
                if (isFirstOpen) {
                    startActivity(GuideActivity.class);
                } else {
                    startActivity(MainActivity.class);
                }
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 1000);
    }

    private void onAtLeastOnePermissionDenied() {
        // Both buttons finish the activity, so a denied permission ends the splash without
        // navigating; the positive button opens the app settings first.
        RequestPermissionRationaleDialogFragment dialog = new RequestPermissionRationaleDialogFragment();
        dialog.setOnClickListener(new RequestPermissionRationaleDialogFragment.OnClickListener() {
            @Override
            public void onNegativeClick() {
                finish();
            }

            @Override
            public void onPositiveClick() {
                ActivityUtils.openAppSettings(mContext);
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }
}
