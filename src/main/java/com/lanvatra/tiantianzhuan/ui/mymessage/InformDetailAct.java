/*
 * Reads the message id from the launching intent, asks the presenter for the details and, when
 * they arrive, fills the title, time and content views. The result and the event are set only
 * after the views are filled, so a failed or empty load leaves the caller's result at its default
 * and posts nothing.
 */
package com.lanvatra.tiantianzhuan.ui.mymessage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MessageDetailBean;
import com.lanvatra.tiantianzhuan.event.MessagePromptEvent;
import com.lanvatra.tiantianzhuan.ui.mine.mymessage.InformDetailContract;
import com.lanvatra.tiantianzhuan.ui.mine.mymessage.InformDetailModel;
import com.lanvatra.tiantianzhuan.ui.mine.mymessage.InformDetailPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息详情: one message, opened by its "id"; loading it marks it read, which the prompts and the
 * message list learn through MessagePromptEvent and RESULT_OK.
 */
public class InformDetailAct extends BaseMvpActivity<InformDetailPresenter, InformDetailModel> implements InformDetailContract.IView {

    @Override
    protected int getLayoutResID() {
        return R.layout.act_inform_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_inform_detail);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter != null) {
            // A missing extra reads as 0, so the request goes out with id "0"; concatenation turns
            // the int into the string the model expects.
            mPresenter.requestMessageDetail(getIntent().getIntExtra("id", 0) + "");
        }
    }

    @Override
    public void getMessageDetail(MessageDetailBean bean) {
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getCreatedAt());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new MessagePromptEvent());
    }
}
