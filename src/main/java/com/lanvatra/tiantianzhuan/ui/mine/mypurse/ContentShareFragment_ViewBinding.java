/*
 * Links ContentShareFragment's rvContentMessage field to the RecyclerView with id
 * rv_content_message in the given root view. The constructor looks the view up and casts it, and
 * unbind nulls the field and the stored target.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mypurse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;

public class ContentShareFragment_ViewBinding implements Unbinder {
    private ContentShareFragment target;

    public ContentShareFragment_ViewBinding(ContentShareFragment target, View source) {
        this.target = target;

        target.rvContentMessage = Utils.findRequiredViewAsType(source, R.id.rv_content_message, "field 'rvContentMessage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContentShareFragment target = this.target;
        // A repeated unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContentMessage = null;
    }
}
