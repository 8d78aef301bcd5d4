/*
 * Screen holding three list pages, one TopPageFragment for each type 1, 2 and 3, in a ViewPager
 * driven by a TabLayout. initView builds the pages and tabs, and initData sets the action bar
 * title. Each tab gets a custom view with a title and an indicator. setTabStyle restyles these
 * whenever the selection changes, and the first tab starts out styled as selected.
 */
package com.lanvatra.tiantianzhuan.ui.top;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseActivity;
import com.lanvatra.tiantianzhuan.ui.toppage.TopPageFragment;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.tiantianzhuan.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TopActivity extends BaseActivity {

	@BindView(R.id.tl_top)
	TabLayout mTl;
	@BindView(R.id.vp_top)
	ViewPager mVp;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_top;
	}

	@Override
	public boolean isStatusBarLightMode() {
		return DeviceUtils.isSDKVersion23AndAbove();
	}

	@Override
	public void initView() {
		super.initView();

		initTabsAndPages();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);

		setActionBarTitle(R.id.tv_action_bar_title, R.string.top_title);
	}

	private void initTabsAndPages() {
		List<Fragment> pages = new ArrayList<>();
		// The values 1 to 3 are stored as the "top_type" argument and become the type of each
		// page's list request.
		pages.add(TopPageFragment.newInstance(1));
		pages.add(TopPageFragment.newInstance(2));
		pages.add(TopPageFragment.newInstance(3));
		CommonFragmentPagerAdapter pagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), pages);
		mVp.setAdapter(pagerAdapter);
		// A limit of 2 with three pages keeps every page alive once created, so switching tabs
		// does not rebuild them.
		mVp.setOffscreenPageLimit(2);

		//Tab点击时page也跟着切换
		mTl.setupWithViewPager(mVp);

		//tabs标题
		String[] titles = mContext.getResources().getStringArray(R.array.top_tabs);
		//tabs添加自定义样式
		for (int i = 0; i < titles.length; i++) {
			// getTabAt relies on the tabs that setupWithViewPager has already created from the
			// adapter's pages; if the titles array has more entries than pages, the extra index
			// yields null and is skipped.
			TabLayout.Tab tab = mTl.getTabAt(i);
			if (tab != null) {
				//添加自定义样式
				tab.setCustomView(R.layout.activity_top_tab);
				if (tab.getCustomView() != null) {
					// Both views come from the inflated activity_top_tab layout; setTabStyle
					// checks each for null before use.
					TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
					ImageView ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
					tvTabTitle.setText(titles[i]);
					// Only index 0 starts selected, matching the ViewPager's initial page.
					if (i == 0) {
						setTabStyle(tvTabTitle, ivTabIndicator, true);
					} else {
						setTabStyle(tvTabTitle, ivTabIndicator, false);
					}
				}
			}
		}

		//Tab监听实现选中改变样式
		mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
			@Override
			public void onTabSelectedWrap(TabLayout.Tab tab) {
				// Same lookup as in the setup loop; a tab without a custom view is left unstyled.
				if (tab.getCustomView() != null) {
					TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
					ImageView ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
					setTabStyle(tvTabTitle, ivTabIndicator, true);
				}
			}

			@Override
			public void onTabUnselectedWrap(TabLayout.Tab tab) {
				if (tab.getCustomView() != null) {
					TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
					ImageView ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
					setTabStyle(tvTabTitle, ivTabIndicator, false);
				}
			}
		});
	}

	/**
	 * Tab样式选中/非选中
	 * （选中加粗显示、指示器显示，非选中默认显示、指示器隐藏）
	 */
	private void setTabStyle(TextView tvTabTitle, ImageView ivTabIndicator, boolean isSelected) {
		if (tvTabTitle != null) {
			tvTabTitle.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
			// Selected titles are bold at 17sp, while unselected titles return to normal weight at
			// 16sp.
			tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 17 : 16);
		}

		if (ivTabIndicator != null) {
			ViewUtils.setIsVisible(ivTabIndicator, isSelected);
		}
	}
}
