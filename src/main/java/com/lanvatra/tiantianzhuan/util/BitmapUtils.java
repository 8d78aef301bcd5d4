package com.lanvatra.tiantianzhuan.util;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Recycles the bitmap; null and already recycled bitmaps are skipped.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
