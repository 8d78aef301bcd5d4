package com.lanvatra.tiantianzhuan.util;

import android.content.Context;

/**
 * Holds the application context for callers that have no Context of their own.
 */
public class ContextUtil {

    private static Context sContext;

    /**
     * Called once by the Application class.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
