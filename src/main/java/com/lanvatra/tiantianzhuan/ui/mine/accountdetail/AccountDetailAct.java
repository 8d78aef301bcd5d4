/*
 * Shows the account-detail screen as four tabs over a ViewPager, each page a fragment listing one
 * category of entries. initView sets the title and then builds the pages, the tab strip and its
 * listener in one pass; initData adds nothing of its own. Tab i shows tabs[i], and its fragment is
 * created with tabIds[i], so the two arrays must keep the same length and order. A selected tab is
 * marked only by showing its indicator image, since size, typeface and color are the same in both
 * states.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.tiantianzhuan.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailAct extends BaseMvpActivity<AccountDetailPresenter, AccountDetailModel>
        implements AccountDetailContract.IView {
    @BindView(R.id.tl_type)
    TabLayout tlType;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;

    /**
     * Titles in tab order. Indexes 1 and 2 get their own fragment types in initTabsAndPages;
     * tabIds holds the matching category ids by index.
     */
    private String[] tabs = new String[]{"全部", "分享收益", "贡献收益", "其他收益"};
    private String[] tabIds = new String[]{"100", "101", "102", "103"};

    @Override
    protected int getLayoutResID() {
        return R.layout.act_account_detail;
    }

    @Override
    public boolean isStatusBarLightMode() {
        // Light status bar mode is requested only where DeviceUtils reports SDK 23 or above.
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("账户明细");
        initTabsAndPages();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    private void initTabsAndPages() {
        List<Fragment> fragments = new ArrayList<>();
        Fragment fragment;
        // Index 1 builds a ShareContentFragment, index 2 a ContriContentFragment, and indexes 0
        // and 3 a DetailContentFragment. For example, i = 3 builds a DetailContentFragment with id
        // "103".
        for (int i = 0; i < tabs.length; i++) {
            switch (i) {
                case 1:
                    fragment = ShareContentFragment.newInstance(tabIds[i]);
                    break;
                case 2:
                    // tabIds[2] equals tabIds[i] here, because this branch runs only for i == 2.
                    fragment = ContriContentFragment.newInstance(tabIds[2]);
                    break;
                default:
                    fragment = DetailContentFragment.newInstance(tabIds[i]);
            }
            fragments.add(fragment);
        }

        CommonFragmentPagerAdapter adapter =
                new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpContent.setAdapter(adapter);
        // A limit of 3 keeps up to three pages on each side of the current one. With four tabs,
        // every fragment stays created while tabs are switched.
        vpContent.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per adapter page. It must run before the loop below
        // looks the tabs up with getTabAt.
        tlType.setupWithViewPager(vpContent);
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = tlType.getTabAt(i);
            if (tab != null) {
                // The custom view replaces the default tab look, and its title is set from
                // tabs[i].
                tab.setCustomView(R.layout.view_tabs);
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tvTabTitle.setText(tabs[i]);
                    // Only the first tab starts with its indicator visible, matching the pager's
                    // initial page 0.
                    if (i == 0) {
                        setTabStyle(tvTabTitle, ivTabIndicator, 15, Typeface.NORMAL, R.color.text_title, true);
                    } else {
                        setTabStyle(tvTabTitle, ivTabIndicator, 15, Typeface.NORMAL, R.color.text_title, false);
                    }
                }

            }
        }

        // Added after the initial styling, so it handles only later changes. The selected tab
        // shows its indicator and the unselected one hides it.
        tlType.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTabTitle, ivTabIndicator, 15, Typeface.NORMAL, R.color.text_title, true);
                }
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    setTabStyle(tvTabTitle, ivTabIndicator, 15, Typeface.NORMAL, R.color.text_title, false);
                }
            }
        });
    }

    /**
     * size is in sp and color is a resource id resolved through getResources. isSelect alone
     * decides whether the indicator image is visible.
     */
    private void setTabStyle(TextView tvName, ImageView ivIndicator, float size, int style, int color, boolean isSelect) {
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tvName.setTypeface(Typeface.defaultFromStyle(style));
        tvName.setTextColor(getResources().getColor(color));
        ViewUtils.setIsVisible(ivIndicator, isSelect);
    }


}
