package com.lanvatra.tiantianzhuan.ui.mymessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.adapter.MyMessageAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MyMessageBean;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息: the user's messages, 15 a page; a row opens the message, which marks it read.
 */
public class MyMessageActivity extends BaseMutilStatusMvpActivity<MyMessagePresenter, MyMessageModel> implements MyMessageContract.IView {
    private static final int TO_MESSAGE_DETAIL = 1000;
    private static final int PER_PAGE = 15;
    private final List<MyMessageBean.ListBean> mDatas = new ArrayList<>();
    private SmartRefreshLayout mSrl;
    private MyMessageAdapter mAdapter;
    private int mPage = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_message;
    }

    @Override
    protected View getNormalView() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.mine_my_message);
        mSrl = findViewById(R.id.srl_message);
        RecyclerView rvMessage = findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(mLinearLayoutManager);
        mAdapter = new MyMessageAdapter(mDatas);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty_my, rvMessage, false));
        mAdapter.setLoadMoreView(mLoadMoreView);
        mAdapter.setOnLoadMoreListener(() -> requestMyMessage(mPage + 1), rvMessage);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ActivityManagers.startMessageDetail(this, mDatas.get(position).getId(), TO_MESSAGE_DETAIL));
        rvMessage.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(refreshLayout -> requestMyMessage(1));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSrl.autoRefresh();
    }

    private void requestMyMessage(int page) {
        if (mPresenter == null) {
            mSrl.finishRefresh();
            return;
        }
        mPresenter.requestMyMessage(page, PER_PAGE);
    }

    @Override
    public void getMyMessage(boolean isSuccess, int page, List<MyMessageBean.ListBean> list) {
        mSrl.finishRefresh();
        if (!isSuccess) {
            if (page > 1) {
                mAdapter.loadMoreFail();
            }
            return;
        }
        mPage = page;
        if (page == 1) {
            mDatas.clear();
        }
        if (ListUtils.notEmpty(list)) {
            mDatas.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        if (page == 1) {
            mAdapter.disableLoadMoreIfNotFullPage();
        } else if (ListUtils.isEmpty(list)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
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
