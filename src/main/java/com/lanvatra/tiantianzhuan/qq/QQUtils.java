package com.lanvatra.tiantianzhuan.qq;

import android.app.Activity;

/** Placeholder until the QQ wrapper is written. */
public class QQUtils {
    private static final QQUtils sInstance = new QQUtils();

    public static QQUtils getInstance() {
        return sInstance;
    }

    public void shareWebpageToQQ(Activity activity, String url, String title, String summary, String imageUrl, String appName) {
    }
}
