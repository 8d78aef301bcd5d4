// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), written for this app; it holds only the members the app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Headless fragment that makes the permission request and receives Android's answer.
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 42;
    private ResultListener mResultListener;

    interface ResultListener {
        void onResult(boolean granted, boolean shouldShowRequestPermissionRationale);
    }

    void request(String[] permissions, ResultListener listener) {
        mResultListener = listener;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || mResultListener == null) {
            return;
        }
        // An empty answer means the request was interrupted, which counts as denied.
        boolean granted = grantResults.length > 0;
        boolean shouldShowRequestPermissionRationale = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                shouldShowRequestPermissionRationale |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        ResultListener listener = mResultListener;
        mResultListener = null;
        listener.onResult(granted, shouldShowRequestPermissionRationale);
    }
}
