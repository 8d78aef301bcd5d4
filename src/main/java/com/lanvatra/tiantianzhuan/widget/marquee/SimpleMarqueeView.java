package com.lanvatra.tiantianzhuan.widget.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanvatra.tiantianzhuan.R;

/**
 * Vertical marquee: flips through the item views of a MarqueeFactory.
 */
public class SimpleMarqueeView extends ViewFlipper {

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(context, R.anim.marquee_in);
        setOutAnimation(context, R.anim.marquee_out);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        removeAllViews();
        for (View view : factory.getMarqueeViews()) {
            addView(view);
        }
    }

    /**
     * Puts the text of every item on one line, cut with an ellipsis.
     */
    public void setSingleLine() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                TextView textView = (TextView) getChildAt(i);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }
}
