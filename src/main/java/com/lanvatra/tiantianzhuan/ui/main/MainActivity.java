/*
 * Hosts the app's four root fragments behind a bottom radio-button tab bar, and keeps that tab bar
 * in step with login state. Taps reach the checked-change listener directly. Event-bus messages
 * and the popup dialog go through showFragment, which drives the same listener. The listener hides
 * the old fragment, shows the new one and updates mLastFragment and mPreviousFragment. Login
 * events reset tab visibility and the mine tab, whose unread icon arrives later through
 * getMyMsgPrompt. getDialogData and onGetDialogData share preference counters that limit how often
 * the popup is requested.
 */
package com.lanvatra.tiantianzhuan.ui.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseFragment;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MainDialogBean;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.dialog.MainDialogFragment;
import com.lanvatra.tiantianzhuan.dialog.NewUserDialogFragment;
import com.lanvatra.tiantianzhuan.event.LogoutEvent;
import com.lanvatra.tiantianzhuan.event.MainShowFragmentEvent;
import com.lanvatra.tiantianzhuan.event.MessagePromptEvent;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.event.ShowTeamEvent;
import com.lanvatra.tiantianzhuan.event.UpdateMainTabIconEvent;
import com.lanvatra.tiantianzhuan.event.WXLoginEvent;
import com.lanvatra.tiantianzhuan.ui.home.HomeFragment;
import com.lanvatra.tiantianzhuan.ui.mine.MineFragment;
import com.lanvatra.tiantianzhuan.ui.teamagency.TeamAgencyFragment;
import com.lanvatra.tiantianzhuan.ui.teammember.TeamMemberFragment;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.AppManager;
import com.lanvatra.tiantianzhuan.util.DateUtils;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.lanvatra.tiantianzhuan.widget.animation.AnimatorListenerWrap;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 *
 */
public class MainActivity extends BaseMvpActivity<MainPresenter, MainModel> implements MainContract.IView {

    /**
     * Filled by MainActivity_ViewBinding from the layout; these fields are not private so that
     * class can assign them.
     */
    @BindView(R.id.rg_main)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_main_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_main_team_member)
    RadioButton mRbTeamMember;
    @BindView(R.id.rb_main_team_agency)
    RadioButton mRbTeamAgency;
    @BindView(R.id.rb_main_mine)
    RadioButton mRbMine;

    /**
     * First non-null compound drawable of the home button, looked up once on the first refresh
     * animation; its level is what the animator drives.
     */
    private Drawable mRbHomeDrawableTop;
    /**
     * Created on first use and reused afterwards; cancelled when another tab is chosen and in
     * onDestroy.
     */
    private ObjectAnimator mRbHomeRotateAnimation;
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Slots by tab: 0 home, 1 team member, 2 team agency, 3 mine. The checked-change listener and
     * the refresh helpers index by these positions.
     */
    private BaseFragment[] mFragments = new BaseFragment[4];
    /**
     * Fragment currently shown; it is passed as the fragment to hide on the next switch.
     */
    private BaseFragment mLastFragment;
    /**
     * The fragment shown before mLastFragment; a tap on home tells by it whether home was shown.
     */
    private BaseFragment mPreviousFragment;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mLastBackPressedTimeMillis;
    private AppWakeUpAdapter mWakeUpAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes the @Subscribe methods below, which all run on the main thread; onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
        getOpenInstallWakeUp(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelRbHomeRotateAnimation();
        if (mWakeUpAdapter != null) {
            mWakeUpAdapter = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the one that relaunched
        // this activity.
        setIntent(intent);
        getOpenInstallWakeUp(intent);
    }

    /**
     * 获取OpenInstall拉起参数
     *
     * @param intent
     */
    private void getOpenInstallWakeUp(Intent intent) {
        mWakeUpAdapter = new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData appData) {
            }
        };
        OpenInstall.getWakeUp(intent, mWakeUpAdapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Exit needs two presses at most 2000 ms apart. Example: a press at 10000 ms shows the
            // hint and stores 10000; a press at 11500 gives 1500, which is not over 2000, so the
            // app exits. A press at 12500 instead would show the hint again.
            if ((System.currentTimeMillis() - mLastBackPressedTimeMillis) > 2000) {
                //超过两秒
                showToast(R.string.main_hint_exit);
                mLastBackPressedTimeMillis = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
                finish();
            }
            // Consuming the back key keeps the default handling from closing this activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 手机号码登录事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        onLoginStateChangedEvent();
    }

    /**
     * 微信登录事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        onLoginStateChangedEvent();
    }

    /**
     * 登出事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        onLoginStateChangedEvent();
    }

    /**
     * 到团队
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowTeamEvent(ShowTeamEvent event) {
        if (LoginUtils.isAgency()) {
            showFragment(R.id.rb_main_team_agency);
        } else {
            showFragment(R.id.rb_main_team_member);
        }
    }

    /**
     * 消息提示事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePromptEvent(MessagePromptEvent event){
        setRbMineDatas();
    }

    /**
     * 更新菜单栏图标，提醒新消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMainTabIconEvent(UpdateMainTabIconEvent event){
        setRbMineDatas();
    }

    private void onLoginStateChangedEvent() {
        setRbTeamVisibility();
        setRbMineDatas();

        // A count of 3 stops getDialogData from requesting the popup afterwards, since the
        // logged-in branch needs less than 1 and the logged-out branch less than 3. Clearing the
        // new-user flag stops that guide dialog.
        if (LoginUtils.isLogin()) {
            SpUtils.saveInt(mContext, "dialog_show_time", 3);
            SpUtils.saveBoolean(mContext, "is_show_new_user", false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainShowFragmentEvent(MainShowFragmentEvent event) {
        // 0 is home, 1 is whichever team tab fits the user, 2 is mine; any other index is ignored.
        int index = event.getIndex();
        switch (index) {
            case 0:
                showFragment(R.id.rb_main_home);
                break;
            case 1:
                if (LoginUtils.isAgency()) {
                    showFragment(R.id.rb_main_team_agency);
                } else {
                    showFragment(R.id.rb_main_team_member);
                }
                break;
            case 2:
                showFragment(R.id.rb_main_mine);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        initOnCheckedChangeListener();
        // A tap on home while home is shown refreshes it. Any check change has run before the
        // click, so mPreviousFragment tells what was shown before the tap.
        mRbHome.setOnClickListener(v -> {
            // Example: with the team tab shown, tapping home runs the check change first, so
            // previous becomes team and nothing refreshes. A second tap on home causes no check
            // change; previous is now home, so the page refreshes.
            if (mPreviousFragment == mFragments[0]) {
                startRbHomeRotateAnimation();
                refreshHomePage();
            }
            // Records the fragment now shown, so the next tap on an already-checked home button is
            // seen as a repeat tap.
            mPreviousFragment = mLastFragment;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setRbTeamVisibility();
        setRbMineDatas();
        initFragments(savedInstanceState);
        getDialogData();
    }

    private void initOnCheckedChangeListener() {
        mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each case maps a button id to its slot in mFragments. Leaving home stops the
                // refresh animation, team tabs may show the new-user guide, and mine reloads its
                // data.
                switch (checkedId) {
                    case R.id.rb_main_home:
                        setFragmentSelected(0);
                        break;
                    case R.id.rb_main_team_member:
                        cancelRbHomeRotateAnimation();
                        setFragmentSelected(1);
                        showNewUserDialog();
                        break;
                    case R.id.rb_main_team_agency:
                        cancelRbHomeRotateAnimation();
                        setFragmentSelected(2);
                        showNewUserDialog();
                        break;
                    case R.id.rb_main_mine:
                        cancelRbHomeRotateAnimation();
                        setFragmentSelected(3);
                        refreshMine();
                        break;
                    default:
                        break;
                }
            }
        };
        mRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    private void setFragmentSelected(int position) {
        // Shows the new fragment and hides the old one before the two fields move along, so
        // mLastFragment must still hold the outgoing fragment here.
        showHideFragment(mFragments[position], mLastFragment);
        mPreviousFragment = mLastFragment;
        mLastFragment = mFragments[position];
    }

    public void startRbHomeRotateAnimation() {
        // getCompoundDrawables returns left, top, right, bottom, so the first non-null entry is
        // taken whichever side the icon is on.
        if (mRbHomeDrawableTop == null) {
            Drawable[] drawables = mRbHome.getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    mRbHomeDrawableTop = drawable;
                    break;
                }
            }
        }
        if (mRbHomeRotateAnimation == null) {
            // Animates the drawable's level across its full 0 to 10000 range over 2000 ms. While
            // it runs the button shows the refresh label, and the listener restores the normal
            // label when it ends.
            mRbHomeRotateAnimation = ObjectAnimator.ofInt(mRbHomeDrawableTop, "level", 0, 10000);
            mRbHomeRotateAnimation.setDuration(2000);
            mRbHomeRotateAnimation.addListener(new AnimatorListenerWrap() {
                @Override
                public void onAnimationStartWrap(Animator animator) {
                    if (mRbHome != null) {
                        mRbHome.setText(R.string.main_home_refresh);
                    }
                }

                @Override
                public void onAnimationEndWrap(Animator animator) {
                    if (mRbHome != null) {
                        mRbHome.setText(R.string.main_home);
                    }
                }
            });
        }
        if (mRbHomeRotateAnimation != null) {
            mRbHomeRotateAnimation.start();
        }
    }

    public void cancelRbHomeRotateAnimation() {
        if (mRbHomeRotateAnimation != null) {
            mRbHomeRotateAnimation.cancel();
        }
    }

    private void refreshHomePage() {
        // The instanceof test guards the cast; refreshData is called only when slot 0 holds a
        // HomeFragment.
        if (mFragments[0] != null && mFragments[0] instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) mFragments[0];
            fragment.refreshData();
        }
    }

    private void refreshMine() {
        if (mFragments[3] != null && mFragments[3] instanceof MineFragment) {
            MineFragment fragment = (MineFragment) mFragments[3];
            fragment.refreshData();
        }
    }

    /**
     * 新人引导弹窗
     */
    private void showNewUserDialog() {
        // Shows the guide at most once: only while the stored flag is still true (default true)
        // and the user is logged out. The flag is cleared right after showing it, and also on
        // login.
        if (SpUtils.getBoolean(mContext, "is_show_new_user", true) && LoginUtils.notLogin()) {
            NewUserDialogFragment newUserDialogFragment = new NewUserDialogFragment();
            newUserDialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
            SpUtils.saveBoolean(mContext, "is_show_new_user", false);
        }
    }

    private void setRbTeamVisibility() {
        // Exactly one of the two team buttons stays visible. Agency users who are logged in see
        // the agency tab; everyone else sees the member tab.
        if (LoginUtils.isLogin() && LoginUtils.isAgency()) {
            //登录且是团队代理
            mRbTeamMember.setVisibility(View.GONE);
            mRbTeamAgency.setVisibility(View.VISIBLE);
        } else {
            //未登录或不是团队代理
            mRbTeamAgency.setVisibility(View.GONE);
            mRbTeamMember.setVisibility(View.VISIBLE);
        }
    }

    private void setRbMineDatas() {
        if (LoginUtils.isLogin()) {
            //用户登录了 界面效果
            if (mPresenter == null) {
                return;
            }
            mPresenter.requestMyMsgPrompt();
        } else {
            //用户没有登录 界面效果
            mRbMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_main_rb_img_mine_unlogin, 0, 0);
            mRbMine.setText(R.string.main_mine_unlogin);
        }
    }

    private void initFragments(Bundle savedInstanceState) {
        // A fresh start creates all four fragments. After a restore, the fragment manager already
        // holds them, so they are looked up by class instead of being created twice.
        if (savedInstanceState == null) {
            mFragments[0] = HomeFragment.newInstance();
            mFragments[1] = TeamMemberFragment.newInstance();
            mFragments[2] = TeamAgencyFragment.newInstance();
            mFragments[3] = MineFragment.newInstance();

            ISupportFragment[] fragments = new ISupportFragment[4];
            fragments[0] = mFragments[0];
            fragments[1] = mFragments[1];
            fragments[2] = mFragments[2];
            fragments[3] = mFragments[3];
            // Adds all four fragments to the container at once, with index 0 (home) shown and the
            // rest hidden.
            loadMultipleRootFragment(R.id.fl_main_container, 0, fragments);
            mLastFragment = mFragments[0];
            // Both fields start at home, so the very first tap on home counts as a repeat tap and
            // refreshes it.
            mPreviousFragment = mLastFragment;
        } else {
            mFragments[0] = findFragment(HomeFragment.class);
            mFragments[1] = findFragment(TeamMemberFragment.class);
            mFragments[2] = findFragment(TeamAgencyFragment.class);
            mFragments[3] = findFragment(MineFragment.class);
        }
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public boolean isDetectVersionUpdate() {
        return true;
    }

    private void getDialogData() {
        if (mPresenter == null) {
            return;
        }

        // Number of popups shown so far, counted by onGetDialogData; the default is 0.
        int dialogShowTime = SpUtils.getInt(mContext, "dialog_show_time", 0);
        if (LoginUtils.isLogin()) {
            //已登录 弹窗次数少于1次时才请求
            if (dialogShowTime < 1) {
                mPresenter.getDialogData();
            }
        } else {
            //未登录 每天最多弹窗1次 累计弹窗次数少于3次时才请求
            try {
                String now = DateUtils.getNow(DateUtils.PATTERN_SHORT_WITHOUT_STRIKE);
                String lastShowDate = SpUtils.getString(mContext, "dialog_show_date", String.valueOf(0));
                // Today's date and the stored date are compared as integers, so the request goes
                // out at most once per calendar day. The stored default "0" lets the very first
                // check pass.
                if (dialogShowTime < 3 && Integer.valueOf(now) > Integer.valueOf(lastShowDate)) {
                    mPresenter.getDialogData();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetDialogData(MainDialogBean bean) {
        // Counts this show and stores today's date, so getDialogData will wait at least until a
        // later day before asking again.
        int dialogShowTime = SpUtils.getInt(mContext, "dialog_show_time", 0);
        SpUtils.saveInt(mContext, "dialog_show_time", dialogShowTime + 1);
        SpUtils.saveString(mContext, "dialog_show_date",
                DateUtils.getNow(DateUtils.PATTERN_SHORT_WITHOUT_STRIKE));

        MainDialogFragment dialog = new MainDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_bean", bean);
        dialog.setArguments(bundle);
        dialog.setOnClickListener(new MainDialogFragment.OnClickListener() {
            @Override
            public void onViewClick() {
                // The codes "1001", "1002" and "1003" switch to home, team and mine. Any other
                // value is taken as a page address and opened in the in-app web view.
                if (TextUtils.equals(bean.getHome_url(), "1001")) {
                    showFragment(R.id.rb_main_home);
                } else if (TextUtils.equals(bean.getHome_url(), "1002")) {
                    if (LoginUtils.isLogin() && LoginUtils.isAgency()) {
                        showFragment(R.id.rb_main_team_agency);
                    } else {
                        showFragment(R.id.rb_main_team_member);
                    }
                } else if (TextUtils.equals(bean.getHome_url(), "1003")) {
                    showFragment(R.id.rb_main_mine);
                } else {
                    ActivityManagers.startInterJsWeb(mContext, getString(R.string.title_make_money_secrets), bean.getHome_url());
                }
            }
        });
        dialog.show(getSupportFragmentManager(), MainActivity.class.getSimpleName());
    }

    @Override
    public void getMyMsgPrompt(boolean isSuccess, MineMessagePromptBean bean) {
        if (isSuccess){
            // Only isRead equal to 1 selects the has-message icon. A null bean, any other value or
            // a failed request falls back to the plain logged-in icon.
            if (bean!=null&& bean.getIsRead()==1){
                mRbMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_main_rb_img_mine_have_msg, 0, 0);
            }else{
                mRbMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_main_rb_img_mine, 0, 0);
            }
        }else{
            mRbMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_main_rb_img_mine, 0, 0);
        }
        // The label is reset in every case, replacing the logged-out text set by setRbMineDatas.
        mRbMine.setText(R.string.main_mine);
    }

    /**
     * 显示Fragment
     *
     * @param fragmentId
     */
    public void showFragment(int fragmentId) {
        // RadioGroup.check does not notify the listener when the id is already checked. The
        // explicit call below makes sure the fragment switch and per-tab actions still run in that
        // case.
        mRadioGroup.check(fragmentId);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(mRadioGroup, fragmentId);
        }
    }
}
