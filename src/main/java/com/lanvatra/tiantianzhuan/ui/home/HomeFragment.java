/*
 * Runs the home tab: a status-bar spacer, shortcuts to top, search and upload, a red-packet icon
 * for a first-invite award, and a TabLayout with one HomePageFragment per server channel. initData
 * and retry ask HomePresenter for the award and the channels. The IView callbacks then show the
 * icon, build the tabs or switch to the base class's loading, empty or error states. The award is
 * fetched again on phone or WeChat login, on GetFirstInviteRewardEvent and in refreshData, and
 * logout hides the icon. Claiming goes through RedPacketDialogFragment, and a successful claim
 * hides the icon.
 */
package com.lanvatra.tiantianzhuan.ui.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpFragment;
import com.lanvatra.tiantianzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.tiantianzhuan.bean.HomeChannelBean;
import com.lanvatra.tiantianzhuan.dialog.RedPacketDialogFragment;
import com.lanvatra.tiantianzhuan.event.GetFirstInviteRewardEvent;
import com.lanvatra.tiantianzhuan.event.LogoutEvent;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.event.WXLoginEvent;
import com.lanvatra.tiantianzhuan.ui.homepage.HomePageFragment;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.ScreenUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.tablayout.OnTabSelectedListenerWrap;
import com.lanvatra.tiantianzhuan.widget.viewpager.CommonFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseMutilStatusMvpFragment<HomePresenter, HomeModel> implements HomeContract.IView, View.OnClickListener {

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.ll_home_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_home_top)
    TextView mTvTop;
    @BindView(R.id.tv_home_search)
    TextView mTvSearch;
    @BindView(R.id.tv_home_upload)
    TextView mTvUpload;
    @BindView(R.id.tl_home)
    TabLayout mTl;
    @BindView(R.id.vp_home)
    ViewPager mVp;
    @BindView(R.id.iv_home_get_red_packet)
    ImageView mIvGetRedPacket;

    /**
     * Pages in tab order, so index i matches tab i and datas.get(i). Null until the channel list
     * first arrives.
     */
    private List<Fragment> mHomePageFragmentList;
    /**
     * Kept so a successful claim can be handed to the dialog that started it.
     */
    private RedPacketDialogFragment mRedPacketDialogFragment;
    /**
     * The last award with status 1. It supplies the dialog amount and the activity id sent when
     * claiming, and stays null until such an award arrives.
     */
    private FirstInviteAwardBean mFirstInviteAwardBean;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so registration stays in this once-per-instance callback.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event){
        onLoginEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event){
        onLoginEvent();
    }

    /**
     * Both login routes end here: the award lookup is skipped while logged out, so it runs again
     * once a login completes.
     */
    private void onLoginEvent(){
        getFirstInviteAward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event){
        setGetRedPacketVisibility(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFirstInviteAwardEvent(GetFirstInviteRewardEvent event){
        getFirstInviteAward();
    }

    @Override
    protected View getNormalView() {
        return mLlContent;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mIvGetRedPacket.setOnClickListener(this);
        mTvTop.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvUpload.setOnClickListener(this);
        // Below API 23 the status-bar icons cannot be made dark, so the spacer is black there to
        // keep them readable. From API 23 on it is white.
        mViewStatusBar.setBackgroundColor(ContextCompat.getColor(mActivity, DeviceUtils.isSDKVersion23AndAbove() ? R.color.white : R.color.black));
        // Sized to the real status-bar height so the content starts below it.
        ViewUtils.setHeight(mViewStatusBar, ScreenUtils.getStatusBarHeight());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_get_red_packet:
                showRedPacketDialog();
                break;
            case R.id.tv_home_top:
                ActivityManagers.startTop(mActivity);
                break;
            case R.id.tv_home_search:
                ActivityManagers.startSearch(mActivity);
                break;
            case R.id.tv_home_upload:
                ActivityManagers.startUploadArticle(mActivity);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The two requests are independent, and only the channel request drives the loading state.
        getFirstInviteAward();
        getChannel();
    }

    @Override
    public void retry() {
        super.retry();
        getFirstInviteAward();
        getChannel();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isLazyFragment() {
        // 懒加载
        return true;
    }

    /**
     * 获取首次邀请奖励
     */
    public void getFirstInviteAward() {
        // No request is made while logged out. The icon keeps its current visibility, which a
        // LogoutEvent sets to hidden.
        if (LoginUtils.notLogin()) {
            return;
        }
        // Events can call this at any time, so a missing presenter simply skips the request.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getFirstInviteAward();
    }

    @Override
    public void onGetFirstInviteAward(FirstInviteAwardBean bean) {
        // 是否有符合条件的首次邀请活动：1-可以领取
        if (bean.getStatus() == 1) {
            // Example: status 1 stores the bean and shows the icon. Status 0 only hides the icon
            // and leaves any earlier bean in place.
            mFirstInviteAwardBean = bean;
            setGetRedPacketVisibility(true);
        } else {
            setGetRedPacketVisibility(false);
        }
    }

    //设置领取红包图标是否展示
    private void setGetRedPacketVisibility(boolean isVisible) {
        ViewUtils.setVisibleOrGone(mIvGetRedPacket, isVisible);
    }

    //显示红包弹窗
    private void showRedPacketDialog() {
        // The icon is shown only after a status-1 award has been stored, so a tap before that does
        // nothing.
        if (mFirstInviteAwardBean == null) {
            return;
        }
        mRedPacketDialogFragment = new RedPacketDialogFragment();
        Bundle extras = new Bundle();
        extras.putString("first_invite_award_amount", mFirstInviteAwardBean.getAmount());
        mRedPacketDialogFragment.setArguments(extras);
        mRedPacketDialogFragment.setOnClickListener(new RedPacketDialogFragment.OnClickListener() {
            @Override
            public void onOpenRedPacketClick() {
                receiveFirstInviteAward();
            }

            @Override
            public void onContinueInviteClick() {
                // Logged-out users are sent to log in instead of to a team page.
                if (LoginUtils.notLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // Switches MainActivity to the member team tab when LoginUtils.isMember() is true,
                // and to the agency tab otherwise. Any other host activity is left alone.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).showFragment(LoginUtils.isMember() ? R.id.rb_main_team_member : R.id.rb_main_team_agency);
                }
            }
        });
        // The child fragment manager makes the dialog belong to this fragment.
        mRedPacketDialogFragment.show(getChildFragmentManager(), getClass().getSimpleName());
    }

    //领取首次邀请奖励
    private void receiveFirstInviteAward() {
        if (mFirstInviteAwardBean == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // onReceiveFirstInviteAward closes this loading dialog after both success and failure.
        showLoadingDialog();
        mPresenter.receiveFirstInviteAward(mFirstInviteAwardBean.getActivity_id());
    }

    @Override
    public void onReceiveFirstInviteAward(boolean isSuccess) {
        hideLoadingDialog();
        // On failure the icon stays, so the user can try to claim again.
        if (isSuccess) {
            setGetRedPacketVisibility(false);
            if (mRedPacketDialogFragment != null) {
                // Hands the success to the dialog that started the claim.
                mRedPacketDialogFragment.openRedPacket();
            }
        }
    }

    //获取首页频道
    private void getChannel() {
        if (mPresenter == null) {
            return;
        }
        // Matched by hideLoading at the start of onGetChannel.
        showLoading();
        mPresenter.getChannel();
    }

    @Override
    public void onGetChannel(boolean isSuccess, List<HomeChannelBean.ListBean> datas) {
        hideLoading();
        if (isSuccess) {
            // Example: a success with three channels builds three tabs. A success with null or an
            // empty list shows the empty state, and a failure shows the error state.
            if (ListUtils.notEmpty(datas)) {
                initTabsAndPages(datas);
            } else {
                showEmpty();
            }
        } else {
            showError();
        }
    }

    //显示tabs、Pages
    private void initTabsAndPages(List<HomeChannelBean.ListBean> datas) {
        mHomePageFragmentList = new ArrayList<>();
        for (HomeChannelBean.ListBean bean : datas) {
            mHomePageFragmentList.add(HomePageFragment.newInstance(bean.getId()));
        }
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), mHomePageFragmentList);
        mVp.setAdapter(adapter);
        // Keeps every page alive: for 4 channels the limit is 3, so all 4 stay attached. With one
        // channel the value is 0, which ViewPager raises to its default of 1.
        mVp.setOffscreenPageLimit(datas.size() - 1);
        // setupWithViewPager creates one tab per adapter page in the same order, so getTabAt(i)
        // matches datas.get(i).
        mTl.setupWithViewPager(mVp);
        for (int i = 0; i < datas.size(); i++) {
            TabLayout.Tab tab = mTl.getTabAt(i);
            if (tab == null) {
                continue;
            }
            // A custom tab view lets title size, weight, color and indicator change with
            // selection.
            tab.setCustomView(R.layout.fragment_home_tab);
            if (tab.getCustomView() == null) {
                continue;
            }
            TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
            ImageView tabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
            tabTitle.setText(datas.get(i).getChannel_name());
            // The pager starts on item 0, so the first tab gets the selected style up front. The
            // listener below only reacts to later changes.
            if (i == 0) {
                setTabStyle(tabTitle, tabIndicator, true);
            } else {
                setTabStyle(tabTitle, tabIndicator, false);
            }
        }
        // Selection changes restyle the new and old tabs through setTabStyle. A tab without a
        // custom view is skipped.
        mTl.addOnTabSelectedListener(new OnTabSelectedListenerWrap() {
            @Override
            public void onTabSelectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                ImageView tabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                setTabStyle(tabTitle, tabIndicator, true);
            }

            @Override
            public void onTabUnselectedWrap(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
                ImageView tabIndicator = tab.getCustomView().findViewById(R.id.iv_tab_indicator);
                setTabStyle(tabTitle, tabIndicator, false);
            }
        });
    }

    //设置tab样式
    private void setTabStyle(TextView tabTitle, ImageView tabIndicator, boolean isSelected) {
        // Selected tabs are bold 18sp in color_202020 with the indicator shown. Other tabs are
        // normal 16sp in color_666666 with the indicator hidden.
        tabTitle.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 18 : 16);
        tabTitle.setTextColor(ContextCompat.getColor(mActivity, isSelected ? R.color.color_202020 : R.color.color_666666));
        ViewUtils.setIsVisible(tabIndicator, isSelected);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        getFirstInviteAward();
        //刷新HomePageFragment
        if (ListUtils.notEmpty(mHomePageFragmentList)) {
            // The pager index also indexes mHomePageFragmentList, because the adapter was built
            // from that list.
            int currentItem = mVp.getCurrentItem();
            // Only the page on screen is refreshed.
            if (mHomePageFragmentList.get(currentItem) == null || !(mHomePageFragmentList.get(currentItem) instanceof HomePageFragment)) {
                return;
            }
            ((HomePageFragment)mHomePageFragmentList.get(currentItem)).refreshData();
        }
    }
}
