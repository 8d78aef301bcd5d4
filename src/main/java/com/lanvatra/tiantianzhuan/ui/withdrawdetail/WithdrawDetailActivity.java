/*
 * Shows one withdrawal. initData sends the intent's id to the presenter, and onGetWithdrawDetail
 * fills four text views from the returned bean, turning the numeric type and status codes into
 * labels.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawdetail;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.WithdrawDetailBean;

/**
 * One withdrawal ("id"): its amount, channel, status and time.
 */
public class WithdrawDetailActivity extends BaseMvpActivity<WithdrawDetailPresenter, WithdrawDetailModel>
        implements WithdrawDetailContract.IView {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.withdraw_detail_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter != null) {
            // A missing id extra defaults to 0, and that value is still requested.
            mPresenter.requestWithdrawDetail(getIntent().getIntExtra("id", 0));
        }
    }

    /**
     * Type 1 is labelled Alipay and any other value WeChat; status 2 is labelled arrived and any
     * other value pending. For example, type 2 with status 1 shows WeChat, pending.
     */
    @Override
    public void onGetWithdrawDetail(WithdrawDetailBean bean) {
        ((TextView) findViewById(R.id.tv_detail_amount)).setText(getString(R.string.placeholder_yuan, bean.getAmount()));
        ((TextView) findViewById(R.id.tv_detail_channel)).setText(getString(R.string.withdraw_detail_channel,
                getString(bean.getType() == 1 ? R.string.withdraw_alipay : R.string.withdraw_wechat)));
        ((TextView) findViewById(R.id.tv_detail_status)).setText(getString(R.string.withdraw_detail_status,
                getString(bean.getStatus() == 2 ? R.string.withdraw_status_arrived : R.string.withdraw_status_pending)));
        ((TextView) findViewById(R.id.tv_detail_time)).setText(getString(R.string.withdraw_detail_time, bean.getCreated_at()));
    }
}
