package com.lanvatra.tiantianzhuan.base;

/**
 * A presenter talks to its model and reports to its view. The MVP bases create it through its
 * public no-arg constructor, attach it before the view's initView, and detach it when the view
 * goes away: then the running requests are cancelled and mModel and mView become null.
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {
    protected M mModel;
    protected V mView;
    protected RxManager mRxManager = new RxManager();

    public void attach(M model, V view) {
        mModel = model;
        mView = view;
    }

    public void detach() {
        mRxManager.clear();
        mView = null;
        mModel = null;
    }
}
