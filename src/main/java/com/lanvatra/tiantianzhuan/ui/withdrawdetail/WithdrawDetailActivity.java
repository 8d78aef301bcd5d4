package com.lanvatra.tiantianzhuan.ui.withdrawdetail;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseActivity;

/** Placeholder until the screen is written. */
public class WithdrawDetailActivity extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return R.layout.layout_action_bar;
    }
}
