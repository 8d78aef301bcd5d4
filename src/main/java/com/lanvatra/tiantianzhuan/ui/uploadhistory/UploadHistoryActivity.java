package com.lanvatra.tiantianzhuan.ui.uploadhistory;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.UploadHistoryBean;
import com.lanvatra.tiantianzhuan.event.UploadHistoryBackEvent;
import com.lanvatra.tiantianzhuan.ui.homepage.PagedListHelper;
import com.lanvatra.tiantianzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's uploaded links with their review state. The server marks them read, so leaving tells
 * the mine tab to reload its prompts.
 */
public class UploadHistoryActivity extends BaseMvpActivity<UploadHistoryPresenter, UploadHistoryModel> implements UploadHistoryContract.IView {

    private final List<UploadHistoryBean.ListBean> mDatas = new ArrayList<>();
    private PagedListHelper<UploadHistoryBean.ListBean> mPages;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_upload_history;
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView rv = findViewById(R.id.rv_upload_history);
        rv.setLayoutManager(new WrapLinearLayoutManager(this));
        UploadHistoryAdapter adapter = new UploadHistoryAdapter(mDatas);
        adapter.setLoadMoreView(new BrvahLoadMoreView());
        adapter.setOnLoadMoreListener(() -> mPresenter.getList(mPages.getNextPage(), PagedListHelper.PER_PAGE), rv);
        rv.setAdapter(adapter);
        mPages = new PagedListHelper<>(adapter, mDatas, getLayoutInflater().inflate(R.layout.view_empty, rv, false));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.upload_history_title);
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        mPresenter.getList(1, PagedListHelper.PER_PAGE);
    }

    @Override
    public void onGetList(boolean isLoadMore, boolean isSuccess, List<UploadHistoryBean.ListBean> datas) {
        if (!isLoadMore) {
            hideLoadingDialog();
        }
        mPages.onGetPage(isLoadMore, isSuccess, datas);
    }

    @Override
    public void finish() {
        EventBus.getDefault().post(new UploadHistoryBackEvent());
        super.finish();
    }
}
