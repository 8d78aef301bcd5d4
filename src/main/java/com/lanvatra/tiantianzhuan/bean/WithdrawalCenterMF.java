/*
 * Supplies MarqueeFactory's item views: generateMarqueeItemView makes one styled TextView for each
 * data item it is given.
 */
package com.lanvatra.tiantianzhuan.bean;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.widget.marquee.MarqueeFactory;

/**
 * Marquee items of the withdraw centre: one line of text per item, the item's toString().
 */
public class WithdrawalCenterMF<E> extends MarqueeFactory<TextView, E> {

    public WithdrawalCenterMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(E data) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The size is in sp, so 12sp scales with the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // ContextCompat.getColor resolves the colour resource with the context's theme across API
        // levels.
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        // String.valueOf turns a null item into the text "null" instead of throwing; a non-null
        // item shows its toString().
        textView.setText(String.valueOf(data));
        return textView;
    }
}
