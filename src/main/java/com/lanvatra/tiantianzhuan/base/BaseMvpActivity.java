package com.lanvatra.tiantianzhuan.base;

/**
 * A screen with a presenter and a model, created from the type arguments before initView.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, M extends IBaseModel> extends BaseActivity {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        mPresenter = (P) MvpHelper.attach(this);
        super.initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
