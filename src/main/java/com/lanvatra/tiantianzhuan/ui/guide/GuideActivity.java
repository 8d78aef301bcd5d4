/*
 * Shows a three-page onboarding pager of full-screen images with a start button that appears only
 * on the last page. initData builds one center-cropped ImageView per drawable and hands the list
 * to GuidePagerAdapter. initView wires the page listener that toggles the button. Tapping the
 * button saves "is_first_open" as false, opens MainActivity and closes this screen.
 */
package com.lanvatra.tiantianzhuan.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;
import com.lanvatra.tiantianzhuan.widget.viewpager.OnPageChangeListenerWrap;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.vp_guide)
    ViewPager mViewPager;
    @BindView(R.id.iv_guide_start)
    ImageView mIvStart;

    @Override
    public boolean isStatusBarLightMode() {
        // True on API 23 and above, the first level where the platform can draw dark status-bar
        // icons over a light background.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        mIvStart.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new OnPageChangeListenerWrap() {
            @Override
            public void onPageSelectedWrap(int position) {
                // Positions run 0 to 2 for the three drawables, so 2 is the last page and the
                // button stays hidden on pages 0 and 1. If the drawable list changes length, this
                // index must change with it.
                ViewUtils.setVisibleOrGone(mIvStart, position == 2);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        List<Integer> resIds = new ArrayList<>();
        resIds.add(R.drawable.guide_1);
        resIds.add(R.drawable.guide_2);
        resIds.add(R.drawable.guide_3);
        List<ImageView> imageViews = new ArrayList<>();
        for (Integer resId : resIds) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(mContext, resId, imageView);
            imageViews.add(imageView);
        }
        GuidePagerAdapter adapter = new GuidePagerAdapter(mContext, imageViews);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_guide_start:
                skipToMain();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_guide;
    }

    /**
     * 跳转首页
     */
    private void skipToMain() {
        //记录已非首次打开APP
        SpUtils.saveBoolean(mContext, "is_first_open", false);
        //跳转
        startActivity(MainActivity.class);
        // finish removes the guide from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }

}
