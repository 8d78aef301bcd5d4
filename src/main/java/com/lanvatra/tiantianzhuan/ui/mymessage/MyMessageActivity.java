/*
 * Pages through the user's messages with a ListPager whose page callback calls the presenter,
 * while the pull-to-refresh layout drives page 1. Every refresh, whether pulled, started on open
 * or triggered by returning from a read message, goes through the layout's listener to load page
 * 1, and only a page-1 answer ends the refresh spinner. Row taps start the detail screen for a
 * result under a private request code.
 */
package com.lanvatra.tiantianzhuan.ui.mymessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.adapter.MyMessageAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MyMessageBean;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的消息: the user's messages, 15 a page; a row opens the message, which marks it read.
 */
public class MyMessageActivity extends BaseMvpActivity<MyMessagePresenter, MyMessageModel> implements MyMessageContract.IView {
    /**
     * Request code that lets onActivityResult tell the detail screen's result apart from any
     * other.
     */
    private static final int TO_MESSAGE_DETAIL = 1000;
    private SmartRefreshLayout mSrl;
    private ListPager<MyMessageBean.ListBean> mPager;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.mine_my_message);
        mSrl = findViewById(R.id.srl_message);
        MyMessageAdapter adapter = new MyMessageAdapter(null);
        mPager = new ListPager<>(findViewById(R.id.rv_message), adapter, page -> mPresenter.requestMyMessage(page, ListPager.PER_PAGE));
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                ActivityManagers.startMessageDetail(this, mPager.get(position).getId(), TO_MESSAGE_DETAIL));
        mSrl.setOnRefreshListener(refreshLayout -> mPager.load(1));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSrl.autoRefresh();
    }

    @Override
    public void getMyMessage(boolean isSuccess, int page, List<MyMessageBean.ListBean> list) {
        // Only page 1 comes from a refresh, so later pages leave the refresh indicator alone; the
        // pager still gets every page, success or failure.
        if (page == 1) {
            mSrl.finishRefresh();
        }
        mPager.onPage(page, isSuccess, list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // an opened message is read now
        if (requestCode == TO_MESSAGE_DETAIL && resultCode == Activity.RESULT_OK) {
            mSrl.autoRefresh();
        }
    }
}
