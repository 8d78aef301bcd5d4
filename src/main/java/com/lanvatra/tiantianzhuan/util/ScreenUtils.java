package com.lanvatra.tiantianzhuan.util;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * @return the system status bar height in px, 0 if the system defines none
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
