/*
 * Pages a fixed list of ready-made ImageViews. Each page's key object is the view itself: it is
 * added to the container on instantiate and removed on destroy, and the same views are reused when
 * pages come back.
 */
package com.lanvatra.tiantianzhuan.ui.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页适配器
 */
public class GuidePagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageView> mDatas;

    public GuidePagerAdapter(Context context, List<ImageView> imgs) {
        mContext = context;
        mDatas = imgs;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mDatas.get(position));
        return mDatas.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
