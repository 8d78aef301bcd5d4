/*
 * Shows the user's upload history as a paged list. Page 1 is loaded behind a loading dialog once
 * the title is set. Later pages come from the pager's load more, and each answer is passed to the
 * pager with its page number. Every call to finish posts UploadHistoryBackEvent before the
 * activity closes.
 */
package com.lanvatra.tiantianzhuan.ui.uploadhistory;

import android.os.Bundle;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.UploadHistoryBean;
import com.lanvatra.tiantianzhuan.event.UploadHistoryBackEvent;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The user's uploaded links with their review state. The server marks them read, so leaving tells
 * the mine tab to reload its prompts.
 */
public class UploadHistoryActivity extends BaseMvpActivity<UploadHistoryPresenter, UploadHistoryModel> implements UploadHistoryContract.IView {

    private ListPager<UploadHistoryBean.ListBean> mPager;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_upload_history;
    }

    @Override
    public void initView() {
        super.initView();
        mPager = new ListPager<>(findViewById(R.id.rv_upload_history), new UploadHistoryAdapter(null), page -> mPresenter.getList(page, ListPager.PER_PAGE));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.upload_history_title);
        // With no presenter, the list stays empty and no dialog is shown.
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        mPager.load(1);
    }

    @Override
    public void onGetList(int page, boolean isSuccess, List<UploadHistoryBean.ListBean> datas) {
        // Only the first page opened the dialog, so only page 1 closes it.
        if (page == 1) {
            hideLoadingDialog();
        }
        mPager.onPage(page, isSuccess, datas);
    }

    @Override
    public void finish() {
        // Posted on every finish call, whether it comes from the back button or from code.
        EventBus.getDefault().post(new UploadHistoryBackEvent());
        super.finish();
    }
}
