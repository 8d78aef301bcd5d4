/*
 * Runs the wallet income screen: a pull-to-refresh asks the presenter for accumulated income and
 * for marquee items, and the results fill the balance fields and a scrolling marquee row. Four
 * tabs are paired with fragments in a ViewPager, and each tab's custom view shows or hides an
 * indicator as selection changes. The activity registers with EventBus for its whole lifetime, so
 * a withdrawal success event re-runs the same refresh path. Success and failure callbacks from the
 * presenter all end the refresh header.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mypurse;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.PurseAccumulateIncomeBean;
import com.lanvatra.tiantianzhuan.bean.PurseMarqueeBean;
import com.lanvatra.tiantianzhuan.bean.WithdrawalCenterMF;
import com.lanvatra.tiantianzhuan.event.WithdrawalSuccessEvent;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.marquee.SimpleMarqueeView;
import com.lanvatra.tiantianzhuan.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.tiantianzhuan.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包  收益
 */
public class MyPurseActivity extends BaseMvpActivity<MyPursePresenter, MyPurseModel> implements MyPurseContract.IView {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.tv_action_bar_right)
    TextView tvActionBarRight;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_immediately_withdrawal)
    TextView tvImmediatelyWithdrawal;
    @BindView(R.id.tl_my_purse)
    TabLayout tlMyPurse;
    @BindView(R.id.vp_my_purse)
    ViewPager vpMyPurse;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.marquee)
    SimpleMarqueeView marqueeView;
    @BindView(R.id.ll_marquee)
    LinearLayout llMarquee;
    /**
     * tabs and tabIds are parallel arrays: title i pairs with id i. Both loops in initTabsAndPages
     * run to tabs.length and index tabIds by the same i, so the two arrays must stay the same
     * length.
     */
    private String[] tabs = new String[]{"全部", "分享收益", "贡献收益", "其他收益"};
    private String[] tabIds = new String[]{"100", "101", "102", "103"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so withdrawal events reach this activity only while
        // it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawalSuccessEvent(WithdrawalSuccessEvent event) {
        // Delivered on the main thread, as ThreadMode.MAIN requires. autoRefresh shows the header
        // and invokes the OnRefreshListener set in initView, which reloads balance and marquee
        // after a withdrawal.
        srl.autoRefresh();
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText("我的收益");
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no presenter attached there is nothing to wait for, so the header is closed
                // at once instead of spinning.
                if (mPresenter == null) {
                    srl.finishRefresh();
                    return;
                }
                // Both requests start together. Each of their success or error callbacks calls
                // finishRefresh, so the header closes on whichever response arrives first.
                mPresenter.requestAccumulateIncome();
                mPresenter.requestMarquee();
            }
        });
        initTypeface();
        initTabsAndPages();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts the first load through the same listener as a manual pull. It depends on the
        // listener from initView already being set.
        srl.autoRefresh();
    }

    private void initTypeface() {
        // Reads the font from assets each time the screen is built. It is applied only to the
        // three numeric fields.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/BEBAS.ttf");
        tvCurrentBalance.setTypeface(typeFace);
        tvTodayIncome.setTypeface(typeFace);
        tvTotalIncome.setTypeface(typeFace);
    }

    private void initTabsAndPages() {
        List<Fragment> fragments = new ArrayList<>();
        // Index 1 and index 2 get dedicated fragment types; every other index falls to the default
        // branch. For example, i = 3 gives ContentCommonFragment.newInstance("103").
        for (int i = 0; i < tabs.length; i++) {
            switch (i) {
                case 1:
                    fragments.add(ContentShareFragment.newInstance(tabIds[1]));
                    break;

                case 2:
                    fragments.add(ContentContriFragment.newInstance(tabIds[2]));
                    break;

                default:
                    fragments.add(ContentCommonFragment.newInstance(tabIds[i]));
                    break;
            }
        }

        vpMyPurse.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // There are four pages, so a limit of 3 keeps every other page within range of any current
        // page. All four fragments stay alive, and switching tabs does not recreate them.
        vpMyPurse.setOffscreenPageLimit(3);
        // Creates one tab per adapter page. getTabAt(i) in the loop below returns null only if the
        // adapter holds fewer pages than tabs has titles.
        tlMyPurse.setupWithViewPager(vpMyPurse);
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = tlMyPurse.getTabAt(i);
            if (tab != null) {
                // Replaces the default tab view with view_tabs. Its title comes from the tabs
                // array rather than from the adapter.
                tab.setCustomView(R.layout.view_tabs);
                if (tab.getCustomView() != null) {
                    TextView tvTabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                    ImageView ivTabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                    tvTabTitle.setText(tabs[i]);
                    // Only tab 0 starts with its indicator visible, matching the ViewPager's
                    // initial page.
                    if (i == 0) {
                        setTabStyle(tvTabTitle, ivTabIndicator, 15, Typeface.NORMAL, R.color.text_title, true);
                    } else {
                        setTabStyle(tvTabTitle, ivTabIndicator, 15, Typeface.NORMAL, R.color.text_title, false);
                    }
                }
            }
        }

        // Selected and unselected states pass the same size, style and color, so a selection
        // change only toggles the indicator image.
        tlMyPurse.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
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
     * size is in sp, typeface is a Typeface style constant such as NORMAL, and textColorId is a
     * color resource id. visible is handed to ViewUtils to show or hide the indicator.
     */
    private void setTabStyle(TextView tvTabTitle, ImageView ivTabIndicator, float size, int typeface, int textColorId, boolean visible) {
        tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tvTabTitle.setTypeface(Typeface.defaultFromStyle(typeface));
        tvTabTitle.setTextColor(getResources().getColor(textColorId));
        ViewUtils.setIsVisible(ivTabIndicator, visible);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_purse;
    }

    @OnClick(R.id.tv_immediately_withdrawal)
    public void onViewClicked() {
        startActivity(WithdrawCenterActivity.class);
    }

    @Override
    public void getAccumulateIncome(PurseAccumulateIncomeBean data) {
        // The three values are set as returned by the bean, with no formatting here.
        srl.finishRefresh();
        tvCurrentBalance.setText(data.getBalance());
        tvTodayIncome.setText(data.getTodayEarnings());
        tvTotalIncome.setText(data.getTotalAmount());
    }

    @Override
    public void getMarquee(PurseMarqueeBean data) {
        srl.finishRefresh();
        List<PurseMarqueeBean.ListBean> list = data.getList();
        // An empty list hides the whole marquee row. Otherwise the row is shown and the marquee is
        // rebuilt from this list.
        if (ListUtils.notEmpty(list)) {
            llMarquee.setVisibility(View.VISIBLE);
            initMarquee(list);
        } else {
            llMarquee.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFail() {
        // Shared by both requests. It only stops the header and leaves the previously shown values
        // in place.
        srl.finishRefresh();
    }

    private void initMarquee(List<PurseMarqueeBean.ListBean> list) {
        // A new factory is built on every successful marquee response and replaces the one already
        // on the view.
        WithdrawalCenterMF<PurseMarqueeBean.ListBean> marqueeFactory = new WithdrawalCenterMF<>(this);
        marqueeFactory.setData(list);
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.startFlipping();
        marqueeView.setSingleLine();
    }
}
