/*
 * Sets the fragment's list and refresh layout fields from views found by id in the given source
 * view, and nulls both on unbind. A second unbind throws, since the first one clears target.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContriContentFragment_ViewBinding implements Unbinder {
    private ContriContentFragment target;

    @UiThread
    public ContriContentFragment_ViewBinding(ContriContentFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the source view or the view has a different
        // type.
        target.rvContentMessage = Utils.findRequiredViewAsType(source, R.id.rv_content_message, "field 'rvContentMessage'", RecyclerView.class);
        target.srlContentMessage = Utils.findRequiredViewAsType(source, R.id.srl_content_message, "field 'srlContentMessage'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContriContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContentMessage = null;
        target.srlContentMessage = null;
    }
}
