/*
 * Base fragment that inflates getLayoutResID and binds it with ButterKnife in onCreateView,
 * unbinding in onDestroyView, so bound fields are valid only while the view exists. onViewCreated
 * always calls initView and, unless isLazyFragment is true, initData; a lazy fragment gets
 * initData from the Fragmentation library's onLazyInitView instead. mActivity, set in onAttach,
 * serves the toast, navigation and loading-dialog shortcuts, the last of which work only under a
 * BaseActivity host.
 */
package com.lanvatra.tiantianzhuan.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatra.tiantianzhuan.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every fragment. initView runs as soon as the view exists, so that event handlers always
 * find their views; initData runs then too, or, for a lazy fragment, the first time it is shown.
 */
public abstract class BaseFragment extends SupportFragment {
    protected Activity mActivity;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs an Activity; any other host Context throws ClassCastException at attach
        // time.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResID(), container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // For a given isLazyFragment value only one of this call and the one in onLazyInitView
        // runs initData.
        if (!isLazyFragment()) {
            initData(savedInstanceState);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (isLazyFragment()) {
            initData(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract int getLayoutResID();

    public void initView(View rootView) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public boolean isLazyFragment() {
        return false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(mActivity, cls), requestCode);
    }

    public void showToast(int resId) {
        ToastUtil.showToast(mActivity, getString(resId));
    }

    public void showToast(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    public void showLoadingDialog() {
        // Does nothing under a host that is not a BaseActivity.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideLoadingDialog();
        }
    }
}
