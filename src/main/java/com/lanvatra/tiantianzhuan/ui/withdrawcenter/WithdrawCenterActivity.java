package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseActivity;

/** Placeholder until the screen is written. */
public class WithdrawCenterActivity extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return R.layout.layout_action_bar;
    }
}
