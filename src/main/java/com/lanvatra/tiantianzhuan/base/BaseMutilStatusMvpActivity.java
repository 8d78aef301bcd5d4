package com.lanvatra.tiantianzhuan.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lanvatra.tiantianzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;

/**
 * An MVP screen whose normal view takes turns with a loading, an empty and an error state; the
 * error state's retry control calls {@link #retry()}.
 */
public abstract class BaseMutilStatusMvpActivity<P extends BasePresenter, M extends IBaseModel> extends BaseMvpActivity<P, M> {
    protected LinearLayoutManager mLinearLayoutManager;
    protected LoadMoreView mLoadMoreView;
    private MultiStatusHelper mMultiStatusHelper;

    /**
     * The view that the states replace; null when the screen has no states.
     */
    protected abstract View getNormalView();

    @Override
    public void initView() {
        super.initView();
        mLinearLayoutManager = new WrapLinearLayoutManager(this);
        mLoadMoreView = new BrvahLoadMoreView();
        mMultiStatusHelper = new MultiStatusHelper(getNormalView(), this::retry);
    }

    public void showLoading() {
        mMultiStatusHelper.showLoading();
    }

    public void hideLoading() {
        mMultiStatusHelper.hideLoading();
    }

    public void showEmpty() {
        mMultiStatusHelper.showEmpty();
    }

    public void showError() {
        mMultiStatusHelper.showError();
    }

    /**
     * Resets the states; subclasses request again after calling super.
     */
    public void retry() {
        mMultiStatusHelper.hideLoading();
    }
}
