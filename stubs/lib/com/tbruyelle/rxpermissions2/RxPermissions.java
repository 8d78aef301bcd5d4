// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), written for this app; it holds only the members the app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/**
 * Asks Android for runtime permissions and reports the answer as an Observable. Subscribe on the
 * main thread.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Emits one {@link Permission} for all the given permissions, then completes: granted when
     * every one is granted, shouldShowRequestPermissionRationale when any denied one may be asked
     * again. Permissions already granted are answered at once; otherwise Android asks the user.
     */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(new Permission(true, false));
                emitter.onComplete();
                return;
            }
            FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
            RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            fragment.request(permissions, (allGranted, shouldShowRationale) -> {
                emitter.onNext(new Permission(allGranted, shouldShowRationale));
                emitter.onComplete();
            });
        });
    }
}
