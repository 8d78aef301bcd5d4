/*
 * Requests the master's details once, when the screen's data is initialised, and copies the
 * returned bean into the head image and four text views. Nothing is cached and nothing reloads
 * later, so what is shown reflects the server as of opening; a failed or empty response leaves the
 * views as the layout set them.
 */
package com.lanvatra.tiantianzhuan.ui.mymaster;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MyMasterInfoBean;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

/**
 * 我的师傅: the details of the member whose invite code the user bound.
 */
public class MyMasterActivity extends BaseMvpActivity<MyMasterPresenter, MyMasterModel> implements MyMasterContract.IView {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_master;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.mine_my_master);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.requestMasterInfo();
        }
    }

    @Override
    public void getMasterInfo(MyMasterInfoBean bean) {
        // Called only with a non-null bean, since the presenter drops empty responses before
        // reaching here.
        ImageLoader.loadHeadPortrait(this, bean.getHeadImgUrl(), findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getShowName());
        ((TextView) findViewById(R.id.tv_member_id)).setText(bean.getMemberId());
        ((TextView) findViewById(R.id.tv_mobile)).setText(bean.getMobile());
        ((TextView) findViewById(R.id.tv_invite_code)).setText(bean.getInviteCode());
    }
}
