package com.lanvatra.tiantianzhuan.wx;

import android.graphics.Bitmap;

/** Placeholder until the WeChat wrapper is written. */
public class WxUtils {
    private static final WxUtils sInstance = new WxUtils();

    public static WxUtils getInstance() {
        return sInstance;
    }

    public void shareWebpageToWx(String url, String title, String description, String thumbImageUrl, int scene) {
    }

    public void shareImageToWx(Bitmap bitmap, int scene) {
    }
}
