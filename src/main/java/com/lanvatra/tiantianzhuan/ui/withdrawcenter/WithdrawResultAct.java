/*
 * Shows the amount from the launching intent's price_num extra, with a done button that closes the
 * screen.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseActivity;

/**
 * The amount just withdrawn ("price_num").
 */
public class WithdrawResultAct extends BaseActivity {
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_result;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.withdraw_result_title);
        TextView tvAmount = findViewById(R.id.tv_result_amount);
        // price_num is read as a String extra; if it is missing, getStringExtra returns null, and
        // null is what the template receives.
        tvAmount.setText(getString(R.string.placeholder_yuan, getIntent().getStringExtra("price_num")));
        // Done simply finishes, which returns to whatever screen lies below this one.
        findViewById(R.id.tv_done).setOnClickListener(v -> finish());
    }
}
