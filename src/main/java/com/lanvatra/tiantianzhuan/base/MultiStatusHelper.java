package com.lanvatra.tiantianzhuan.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatra.tiantianzhuan.R;

/**
 * The loading, empty and error states of a multi-status screen. They sit beside the screen's
 * normal view, in its place, and the two take turns. With no normal view every call does nothing.
 */
final class MultiStatusHelper {
    private final View mNormalView;
    private View mStatusView;

    MultiStatusHelper(View normalView, Runnable retry) {
        mNormalView = normalView;
        if (normalView == null || !(normalView.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) normalView.getParent();
        mStatusView = LayoutInflater.from(normalView.getContext()).inflate(R.layout.layout_multi_status, parent, false);
        mStatusView.findViewById(R.id.tv_status_error).setOnClickListener(v -> retry.run());
        mStatusView.setVisibility(View.GONE);
        parent.addView(mStatusView, parent.indexOfChild(normalView) + 1, normalView.getLayoutParams());
    }

    void show(int statusId) {
        if (mStatusView == null) {
            return;
        }
        mNormalView.setVisibility(statusId == 0 ? View.VISIBLE : View.GONE);
        mStatusView.setVisibility(statusId == 0 ? View.GONE : View.VISIBLE);
        for (int id : new int[]{R.id.pb_status_loading, R.id.tv_status_empty, R.id.tv_status_error}) {
            mStatusView.findViewById(id).setVisibility(id == statusId ? View.VISIBLE : View.GONE);
        }
    }

    void showLoading() {
        show(R.id.pb_status_loading);
    }

    void hideLoading() {
        show(0);
    }

    void showEmpty() {
        show(R.id.tv_status_empty);
    }

    void showError() {
        show(R.id.tv_status_error);
    }
}
