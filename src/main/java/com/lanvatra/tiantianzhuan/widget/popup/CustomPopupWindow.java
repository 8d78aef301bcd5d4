/*
 * Builds a popup in steps. Builder collects the layout id and an optional width in dp. build
 * inflates the layout and passes it to PopupWindow with height WRAP_CONTENT and focus on.
 * contentView must be set before build.
 */
package com.lanvatra.tiantianzhuan.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanvatra.tiantianzhuan.util.SizeUtils;

/**
 * Popup window built from a layout; a touch outside dismisses it.
 */
public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(Builder builder) {
        super(LayoutInflater.from(builder.mContext).inflate(builder.mContentViewId, null),
                builder.mWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside touch lets a tap outside the window
        // dismiss it, with no frame drawn.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Looks the id up in the inflated content view, with the type taken from the call site.
     */
    public <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }

    public static class Builder {

        private final Context mContext;
        private int mContentViewId;
        /**
         * Stays WRAP_CONTENT, a negative flag value, unless width is called, so the default is
         * never converted from dp.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder contentView(int layoutResId) {
            mContentViewId = layoutResId;
            return this;
        }

        /**
         * @param widthDp width in dp
         */
        public Builder width(int widthDp) {
            // For example, 200 dp at density 3 gives 600 px.
            mWidth = SizeUtils.dp2px(widthDp);
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
