/*
 * Static helpers for starting activities and opening outside screens. They wrap Intent
 * construction so that callers pass only a context, a target class and optional extras.
 */
package com.lanvatra.tiantianzhuan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        // Starting from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, and this
        // helper does not add it.
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        // The bundle's entries are copied onto the intent as extras.
        context.startActivity(new Intent(context, cls).putExtras(bundle));
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        // The result returns to activity.onActivityResult with the same requestCode.
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), requestCode);
    }

    /**
     * Opens this app's page in the system settings (where the user grants permissions).
     */
    public static void openAppSettings(Context context) {
        // The URI has the form package:<this app's package name>, which the system settings page
        // uses to pick the app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Opens the WeChat app if it is installed.
     */
    public static void startWeChat(Context context) {
        // Returns null when the package is absent or has no launcher activity; in that case the
        // method does nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
