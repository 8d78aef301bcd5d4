/*
 * Tells whether the device runs API level 23 (Android 6.0, M) or higher.
 */
package com.lanvatra.tiantianzhuan.util;

import android.os.Build;

public class DeviceUtils {

    public static boolean isSDKVersion23AndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
