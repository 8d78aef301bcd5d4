package com.lanvatra.tiantianzhuan.widget.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvatra.tiantianzhuan.R;

/**
 * Image loading through Glide.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The placeholder shows while loading and when the load fails.
     */
    public static void load(Context context, String url, int placeholderResId, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadBanner(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * Circular head portrait; the default avatar shows while loading and when there is none.
     */
    public static void loadHeadPortrait(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop()
                .placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(imageView);
    }
}
