/*
 * Adapts ViewPager.OnPageChangeListener so a subclass implements only onPageSelectedWrap; scroll
 * progress and scroll state are ignored.
 */
package com.lanvatra.tiantianzhuan.widget.viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener that forwards only page selection, to onPageSelectedWrap.
 */
public abstract class OnPageChangeListenerWrap implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The newly selected page index is passed on unchanged.
        onPageSelectedWrap(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public abstract void onPageSelectedWrap(int position);
}
