/*
 * Shows the user's profile, fetched through the presenter when the screen starts and again
 * whenever a ChangeWxBindEvent arrives. The latest bean is kept so the WeChat row's click handler
 * can check the bind state and pass the mobile number on to the change-bind screen. The activity
 * registers on the default EventBus in initView and unregisters in onDestroy, so reloads only
 * happen while it is alive.
 */
package com.lanvatra.tiantianzhuan.ui.myinfo;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MyInfoBean;
import com.lanvatra.tiantianzhuan.event.ChangeWxBindEvent;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的资料: the user's profile; a bound WeChat can be changed from here.
 */
public class MyInfoAct extends BaseMvpActivity<MyInfoPresenter, MyInfoModel> implements MyInfoContract.IView {
    /**
     * Null until the first successful response; until then taps on the WeChat row do nothing.
     */
    private MyInfoBean mInfo;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_my_info;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_my_info);
        EventBus.getDefault().register(this);
        findViewById(R.id.ll_wx_bind).setOnClickListener(v -> {
            // Only a bound account can be changed from here; an unbound one, or a profile not yet
            // loaded, ignores the tap.
            if (mInfo != null && mInfo.isBindWx()) {
                ActivityManagers.startChangeWxBind(this, mInfo.getMobile());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.requestMyInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-fetches the whole profile after a bind change so the WeChat label and the stored mobile
     * match the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeWxBindEvent(ChangeWxBindEvent event) {
        if (mPresenter != null) {
            mPresenter.requestMyInfo();
        }
    }

    @Override
    public void getMyInfo(MyInfoBean bean) {
        mInfo = bean;
        // Also replaces mInfo above, so later taps use the newest bind state; the WeChat label
        // picks between two string resources by isBindWx.
        ImageLoader.loadHeadPortrait(this, bean.getHeadImgUrl(), findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getNickname());
        ((TextView) findViewById(R.id.tv_member_id)).setText(bean.getMemberId());
        ((TextView) findViewById(R.id.tv_mobile)).setText(bean.getMobile());
        ((TextView) findViewById(R.id.tv_invite_code)).setText(bean.getInviteCode());
        ((TextView) findViewById(R.id.tv_created_at)).setText(bean.getCreatedAt());
        ((TextView) findViewById(R.id.tv_wx_bind)).setText(bean.isBindWx() ? R.string.my_info_wx_bound : R.string.withdraw_account_unbound);
    }
}
