package com.lanvatra.tiantianzhuan.widget.banner;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader of the app; callers implement displayImage for their item type.
 */
public abstract class BannerImageLoader extends ImageLoader {
}
