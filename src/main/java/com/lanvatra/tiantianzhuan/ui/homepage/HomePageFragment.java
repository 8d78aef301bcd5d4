package com.lanvatra.tiantianzhuan.ui.homepage;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseFragment;

/** Placeholder until the channel list is written. */
public class HomePageFragment extends BaseFragment {
    public static HomePageFragment newInstance(int channelId) {
        return new HomePageFragment();
    }

    public void refreshData() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.view_empty;
    }
}
