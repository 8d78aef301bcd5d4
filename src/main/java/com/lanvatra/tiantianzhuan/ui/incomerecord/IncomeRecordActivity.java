/*
 * Shows the contribution records as three pages in a ViewPager, each an IncomeRecordPageFragment
 * for one record type. Two listeners keep the selected tab and the pager position in step in both
 * directions.
 */
package com.lanvatra.tiantianzhuan.ui.incomerecord;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseActivity;
import com.lanvatra.tiantianzhuan.ui.incomerecordpage.IncomeRecordPageFragment;
import com.lanvatra.tiantianzhuan.widget.viewpager.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献记录: the member's contribution records, one tab per friend level (all, first, second).
 */
public class IncomeRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.act_income_record;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_income_record);
        TabLayout tabLayout = findViewById(R.id.tl_income_record);
        ViewPager viewPager = findViewById(R.id.vp_income_record);
        List<Fragment> pages = new ArrayList<>();
        // Adds types 100, 101 and 102 in that order, so page index i holds type 100 + i; for
        // example, index 2 is type 102.
        for (int type = 100; type <= 102; type++) {
            pages.add(IncomeRecordPageFragment.newInstance(type));
        }
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), pages));
        // Swiping to a page selects the tab with the same index. The next line makes picking a tab
        // move the pager to that index.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
