package com.lanvatra.tiantianzhuan.base;

import android.view.View;

/**
 * A fragment with a presenter and a model, created from the type arguments when the view is set
 * up; until then mPresenter is null.
 */
public abstract class BaseMvpFragment<P extends BasePresenter, M extends IBaseModel> extends BaseFragment {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void initView(View rootView) {
        if (mPresenter == null) {
            mPresenter = (P) MvpHelper.attach(this);
        }
        super.initView(rootView);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
