package com.lanvatra.tiantianzhuan.widget.tablayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener whose callbacks forward to *Wrap methods, which subclasses override as needed.
 */
public abstract class OnTabSelectedListenerWrap implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onTabSelectedWrap(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselectedWrap(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onTabSelectedWrap(TabLayout.Tab tab) {
    }

    public void onTabUnselectedWrap(TabLayout.Tab tab) {
    }
}
