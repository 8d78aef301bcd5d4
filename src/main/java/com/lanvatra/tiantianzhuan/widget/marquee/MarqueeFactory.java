/*
 * Builds one item view per data item through the subclass's generateMarqueeItemView.
 * SimpleMarqueeView reads the resulting list, so setData must come before setMarqueeFactory.
 */
package com.lanvatra.tiantianzhuan.widget.marquee;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one marquee item view per data item, for SimpleMarqueeView.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected final Context mContext;
    private final List<T> mMarqueeViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        // Clearing first makes each call replace the views rather than append to them; datas must
        // be non-null.
        mMarqueeViews.clear();
        for (E data : datas) {
            mMarqueeViews.add(generateMarqueeItemView(data));
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getMarqueeViews() {
        return mMarqueeViews;
    }
}
