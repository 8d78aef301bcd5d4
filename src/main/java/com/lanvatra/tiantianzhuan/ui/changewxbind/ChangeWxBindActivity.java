/*
 * Shows the user's mobile, lets the user ask for a code to be sent to it, and then submits the
 * code. Once the server accepts the code, the screen posts ChangeWxBindEvent and closes.
 */
package com.lanvatra.tiantianzhuan.ui.changewxbind;

import android.widget.EditText;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.event.ChangeWxBindEvent;
import com.lanvatra.tiantianzhuan.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换微信绑定: a code sent to the user's phone ("mobile") releases the bound WeChat account, so
 * that another one can be bound.
 */
public class ChangeWxBindActivity extends BaseMvpActivity<ChangeWxBindPresenter, ChangeWxBindModel> implements ChangeWxBindContract.IView {
    private TextView mTvSendCode;
    private EditText mEtCode;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_change_wx_bind;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_change_wx_bind);
        // The mobile is used only for display and for sending the code; the verify call sends the
        // code alone.
        String mobile = getIntent().getStringExtra("mobile");
        ((TextView) findViewById(R.id.tv_mobile)).setText(getString(R.string.placeholder_change_wx_bind_mobile, mobile));
        mEtCode = findViewById(R.id.et_code);
        mTvSendCode = findViewById(R.id.tv_send_code);
        mTvSendCode.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.requestSendCode(mobile);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String code = mEtCode.getText().toString().trim();
            // The code is trimmed first, so a code made only of spaces counts as empty.
            if (!StringUtils.notEmpty(code)) {
                showToast(R.string.login_hint_code);
            } else if (mPresenter != null) {
                mPresenter.requestVerifyCode(code);
            }
        });
    }

    @Override
    public void onSendCode() {
        showToast(R.string.bound_phone_code_sent);
        // Only the label changes, so the button can still be tapped to send another code.
        mTvSendCode.setText(R.string.login_resend);
    }

    @Override
    public void onVerifyCode() {
        showToast(R.string.change_wx_bind_done);
        // Subscribers to ChangeWxBindEvent learn that the account was released before this screen
        // closes.
        EventBus.getDefault().post(new ChangeWxBindEvent());
        finish();
    }
}
