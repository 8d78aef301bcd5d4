// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this app; it holds only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-down refresh around one content child, on SwipeRefreshLayout's gesture and spinner.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mOnRefreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called when the user pulls down far enough, and by {@link #autoRefresh()}.
     */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mOnRefreshListener = listener;
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    /**
     * @param success whether the refresh succeeded; either way the spinner goes away
     */
    public void finishRefresh(boolean success) {
        setRefreshing(false);
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * Shows the spinner and calls the listener, unless refresh is disabled or already running.
     */
    public void autoRefresh() {
        if (!isEnabled() || isRefreshing()) {
            return;
        }
        setRefreshing(true);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        }
    }
}
