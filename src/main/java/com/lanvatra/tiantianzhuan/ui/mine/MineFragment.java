/*
 * Renders the account tab: profile, income figures, a clickable banner, master status and
 * unread-prompt badges, and routes taps to other screens. Loading runs through pull-to-refresh,
 * which initData and several EventBus events start via autoRefresh. Its listener calls presenter
 * requests, and the results come back through the IView callbacks, which fill views and close the
 * refresh header. Login state is read from LoginUtils at each action rather than cached, and
 * logged-out taps on most entries open LoginActivity. Callbacks and click handlers share two
 * pieces of state: the last personal-info bean and whether a master exists.
 */
package com.lanvatra.tiantianzhuan.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpFragment;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.bean.MyBannerBean;
import com.lanvatra.tiantianzhuan.bean.MyMasterInfoBean;
import com.lanvatra.tiantianzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.tiantianzhuan.bean.MyPersonalInformBean;
import com.lanvatra.tiantianzhuan.event.BindInviteCodeEvent;
import com.lanvatra.tiantianzhuan.event.ChangeWxBindEvent;
import com.lanvatra.tiantianzhuan.event.LogoutEvent;
import com.lanvatra.tiantianzhuan.event.MainShowFragmentEvent;
import com.lanvatra.tiantianzhuan.event.MessagePromptEvent;
import com.lanvatra.tiantianzhuan.event.PhoneLoginEvent;
import com.lanvatra.tiantianzhuan.event.UpdateIncomeInfoEvent;
import com.lanvatra.tiantianzhuan.event.UpdateMainTabIconEvent;
import com.lanvatra.tiantianzhuan.event.UploadHistoryBackEvent;
import com.lanvatra.tiantianzhuan.event.WXLoginEvent;
import com.lanvatra.tiantianzhuan.event.WithdrawalSuccessEvent;
import com.lanvatra.tiantianzhuan.ui.mine.accountdetail.AccountDetailAct;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.ui.mine.mypurse.MyPurseActivity;
import com.lanvatra.tiantianzhuan.ui.myinfo.MyInfoAct;
import com.lanvatra.tiantianzhuan.ui.mymaster.MyMasterActivity;
import com.lanvatra.tiantianzhuan.ui.mymessage.MyMessageActivity;
import com.lanvatra.tiantianzhuan.ui.settings.SettingsActivity;
import com.lanvatra.tiantianzhuan.ui.mine.sharerecord.ShareRecordAct;
import com.lanvatra.tiantianzhuan.ui.taskcenter.InputInviteCodeActivity;
import com.lanvatra.tiantianzhuan.ui.taskcenter.TaskCenterActivity;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ClipboardUtils;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.ScreenUtils;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.banner.BannerImageLoader;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<MinePresenter, MineModel> implements MineContract.IView, View.OnClickListener {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout srlMy;
    @BindView(R.id.cl_task_center)
    ConstraintLayout clTaskCenter;
    @BindView(R.id.tv_to_login)
    TextView mTvToLogin;
    @BindView(R.id.cl_signed_info)
    ConstraintLayout mClSignedInfo;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mine_id)
    TextView mTvId;
    @BindView(R.id.tv_mine_master_id)
    TextView mTvMasterId;

    @BindView(R.id.tv_invit_code)
    TextView tvInvitCode;
    @BindView(R.id.tv_mine_my_upload_badge)
    TextView mTvMyUploadBadge;
    @BindView(R.id.tv_task_prompt)
    TextView tvTaskPrompt;
    @BindView(R.id.tv_message_prompt)
    TextView tvMessagePrompt;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_current_income)
    TextView tvCurrentIncome;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_master)
    TextView tvMaster;
    @BindView(R.id.tv_bubble_task)
    TextView tvBubbleTask;

    @BindView(R.id.line_task)
    View lineTask;
    @BindView(R.id.tv_forward_income)
    TextView mTvForwardIncome;
    @BindView(R.id.tv_accumulate_devote)
    TextView tvAccumulateDevote;// 累积贡献

    /**
     * Set only by getMasterInfo and read by the master-row click; while false, a logged-in tap
     * opens invite-code entry instead of the master screen, and it stays false until master info
     * arrives.
     */
    private boolean isHaveMaster = false;
    /**
     * Request code for the invite-code screen; onActivityResult matches on it to reload master
     * info after a successful entry.
     */
    private final int TO_INPUT_INVITE_CODE = 1000;
    /**
     * Last personal-info response, null until the first one arrives; the copy-to-clipboard clicks
     * read it and return early while it is null.
     */
    private MyPersonalInformBean mMemberInfoBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so every @Subscribe handler below receives
        // events only between these two calls, on the main thread because they touch views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneLoginEvent(PhoneLoginEvent event) {
        // Both login events share this path: the signed-in panel is shown and autoRefresh pulls
        // fresh data.
        updateLoginState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginEvent event) {
        updateLoginState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        updateLoginState(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindInviteCodeEvent(BindInviteCodeEvent event) {
        // autoRefresh animates the header and fires the OnRefreshListener set in initView, so
        // event-driven reloads run the same requests as a manual pull.
        srlMy.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePromptEvent(MessagePromptEvent event) {
        srlMy.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadHistoryBackEvent(UploadHistoryBackEvent event) {
        // Only the prompt badges are reloaded here, not the full refresh.
        getUnreadPrompt();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawalSuccessEvent(WithdrawalSuccessEvent event) {
        srlMy.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateIncomeInfoEvent(UpdateIncomeInfoEvent event) {
        srlMy.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeWxBindEvent(ChangeWxBindEvent event) {
        // Reloads only personal info, and only when logged in; the null guard skips the request
        // when no presenter is attached.
        if (mPresenter == null) return;
        if (LoginUtils.isLogin()) {
            mPresenter.requestMyPersonalInform();
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Offsets the header by the status bar height so it sits below the bar; the cast assumes
        // llLayout's parent is a RelativeLayout and throws ClassCastException otherwise.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llLayout.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        llLayout.setLayoutParams(layoutParams);

        mTvToLogin.setOnClickListener(this);
        srlMy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a presenter no callback would arrive to close the header, so it is
                // closed at once.
                if (mPresenter == null) {
                    srlMy.finishRefresh();
                    return;
                }
                // The personal-info, income, master and banner callbacks each call finishRefresh,
                // so the first to return closes the header; when logged out only the banner
                // request is sent, and its callback ends the refresh.
                if (LoginUtils.isLogin()) {
                    mPresenter.requestMyPersonalInform();
                    mPresenter.requestMyMemberIncome();
                    mPresenter.requestMasterInfo();
                    mPresenter.requestMyMsgPrompt();
                }
                // The banner is fetched whatever the login state, with channel code "2" for agency
                // accounts and "1" otherwise.
                if (LoginUtils.isAgency()) {
                    mPresenter.requestMyBanner("2");
                } else {
                    mPresenter.requestMyBanner("1");
                }
            }
        });

        // Sets panel visibility from the stored login state before any data arrives.
        initLoginState();

        initTypeface();//初始化字体

    }

    /**
     * 初始化字体
     */
    private void initTypeface() {
        // The font is loaded from assets on every call and applied only to the four amount fields;
        // createFromAsset throws if the asset is missing.
        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "fonts/BEBAS.ttf");
        tvCurrentIncome.setTypeface(typeface);
        mTvForwardIncome.setTypeface(typeface);
        tvTodayIncome.setTypeface(typeface);
        tvTotalIncome.setTypeface(typeface);
    }

    /**
     * 是否登录
     */
    private void initLoginState() {
        if (LoginUtils.isLogin()) {
            mClSignedInfo.setVisibility(View.VISIBLE);
            mTvToLogin.setVisibility(View.GONE);
        } else {
            mTvToLogin.setVisibility(View.VISIBLE);
            mClSignedInfo.setVisibility(View.GONE);
        }
        if (LoginUtils.isAgency()) {
            clTaskCenter.setVisibility(View.GONE);
            lineTask.setVisibility(View.GONE);
        } else {
            clTaskCenter.setVisibility(View.VISIBLE);
            lineTask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新登录状态
     */
    private void updateLoginState(boolean isReLogin) {
        // Re-login only swaps the panels and relies on the refresh to repopulate them; logout
        // resets each populated field to its default instead, because no request follows to
        // overwrite stale values.
        if (isReLogin) {
            mClSignedInfo.setVisibility(View.VISIBLE);
            mTvToLogin.setVisibility(View.GONE);
            srlMy.autoRefresh();
        } else {
            mTvToLogin.setVisibility(View.VISIBLE);
            mClSignedInfo.setVisibility(View.GONE);
            mTvMyUploadBadge.setVisibility(View.INVISIBLE);
            tvMaster.setText(getResources().getString(R.string.mine_fillin_invite_code));
            tvTotalIncome.setText(getResources().getString(R.string.zero_amount));
            tvTodayIncome.setText(getResources().getString(R.string.zero_amount));
            tvCurrentIncome.setText(getResources().getString(R.string.zero_amount));
            mTvForwardIncome.setText(getResources().getString(R.string.zero_amount));
            // On logout the task bubble and the prompts are made visible, the same state that a
            // task or isRead value of 1 produces in getMyMsgPrompt.
            tvBubbleTask.setVisibility(View.VISIBLE);
            tvTaskPrompt.setVisibility(View.VISIBLE);
            tvMessagePrompt.setVisibility(View.VISIBLE);
        }
        // Agency accounts hide the task center and its divider. The same rule is in
        // initLoginState, so change both together.
        if (LoginUtils.isAgency()) {
            clTaskCenter.setVisibility(View.GONE);
            lineTask.setVisibility(View.GONE);
        } else {
            clTaskCenter.setVisibility(View.VISIBLE);
            lineTask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始广告
     */
    private void initBanner(List<MyBannerBean.ListBean> list) {
        // The loader receives each list element as its path object, so the cast holds because
        // setImages is given the ListBean list itself.
        banner.setImageLoader(new BannerImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                MyBannerBean.ListBean listBean = (MyBannerBean.ListBean) path;
                ImageLoader.loadBanner(context, listBean.getPath(), imageView);
            }
        });
        banner.setImages(list);
        banner.setOnBannerListener(position -> {
            // Logged-out taps open the login screen instead of acting on the banner.
            if (!LoginUtils.isLogin()) {//锁定已登录用户
                startActivity(LoginActivity.class);
                return;
            }
            // The list captured here is the one this initBanner call received, so tap positions
            // match the images set above.
            MyBannerBean.ListBean listBean = list.get(position);
            String url = listBean.getUrl();
            String actionCode = listBean.getAction_code();
            MainShowFragmentEvent event = new MainShowFragmentEvent();
            // 1001: 打开网页, 1002: 按url切换首页栏目, 1003: 切换到团队栏目
            switch (actionCode) {
                case "1001":
                    if (StringUtils.notEmpty(url)) {
                        ActivityManagers.startCommonWeb(mActivity, listBean.getName(), url);
                    }
                    break;
                case "1002":
                    // Here url carries a code, not an address: actionCode "1002" with url "1002"
                    // posts a MainShowFragmentEvent with index 1, and any other url posts nothing.
                    switch (url) {
                        case "1001":
                            event.setIndex(0);
                            EventBus.getDefault().post(event);
                            break;
                        case "1002":
                            event.setIndex(1);
                            EventBus.getDefault().post(event);
                            break;
                    }
                    break;
                case "1003":
                    // Switches the host tab directly, choosing the agency or member team tab from
                    // the current login type; nothing happens if the host is not MainActivity.
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).showFragment(LoginUtils.isAgency() ? R.id.rb_main_team_agency : R.id.rb_main_team_member);
                    }
                    break;
            }
        });
        banner.isAutoPlay(true);
        // Pages advance automatically every 4 * 1000 = 4000 ms.
        banner.setDelayTime(4 * 1000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first load goes through autoRefresh, so it runs the same listener as a manual pull.
        srlMy.autoRefresh();

    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Sends the same requests as the pull-to-refresh listener but shows no refresh header;
        // keep both in step when adding a request.
        if (mPresenter == null) return;
        if (LoginUtils.isLogin()) {
            mPresenter.requestMyPersonalInform();
            mPresenter.requestMyMemberIncome();
            mPresenter.requestMasterInfo();
            mPresenter.requestMyMsgPrompt();
        }
        if (LoginUtils.isAgency()) {
            mPresenter.requestMyBanner("2");
        } else {
            mPresenter.requestMyBanner("1");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_login:
                //  登录
                startActivity(LoginActivity.class);
                break;
        }
    }

    @OnClick({R.id.tv_nickname, R.id.iv_portrait, R.id.cl_task_center, R.id.ll_my_message,
            R.id.ll_mine_rank, R.id.ll_mine_account_details, R.id.ll_immediately_withdrawal,
            R.id.ll_mine_my_upload, R.id.ll_common_problem, R.id.ll_suggest,
            R.id.tv_accumulate_devote, R.id.tv_total_income,
            R.id.iv_erwei_code, R.id.tv_invit_code, R.id.ll_my_master,
            R.id.ll_setting, R.id.iv_mine_offcial_accounts, R.id.ll_mine_customer_service,
            R.id.tv_mine_id, R.id.tv_mine_master_id})
    public void onViewClicked(View view) {
        // isLoginToAct sends logged-out users to the login screen, while the entries opened
        // through ActivityManagers below run without a login check.
        switch (view.getId()) {
            case R.id.iv_portrait:
            case R.id.tv_nickname://修改昵称
                isLoginToAct(MyInfoAct.class, null);
                break;
            case R.id.cl_task_center:// 任务中心
                isLoginToAct(TaskCenterActivity.class, null);
                break;
            case R.id.ll_my_message:// 我的消息
                isLoginToAct(MyMessageActivity.class, null);
                break;
            case R.id.ll_mine_rank:// 间徒榜
                isLoginToAct(ShareRecordAct.class, null);
                break;
            case R.id.ll_mine_account_details: // 账单明细
                isLoginToAct(AccountDetailAct.class, null);
                break;
            case R.id.ll_immediately_withdrawal: // 立即提现
                isLoginToAct(WithdrawCenterActivity.class, null);
                break;
            case R.id.ll_mine_my_upload:// 我的上传
                ActivityManagers.startMyUpload(mActivity, 1);
                break;
            case R.id.tv_total_income: // 查看累计收益
            case R.id.tv_accumulate_devote: // 查看累计贡献
                isLoginToAct(MyPurseActivity.class, null);
                break;
            case R.id.ll_common_problem:// 常见问题
                ActivityManagers.startFAQ(mActivity);
                break;
            case R.id.ll_suggest: // 投诉与建议
                ActivityManagers.startCommonWeb(mActivity, getString(R.string.mine_feedback), "https://support.qq.com/products/YOUR_PRODUCT_ID");
                break;
            case R.id.iv_erwei_code:// 面对面邀请二维码
                // Only requests the URL; the invite screen opens later in getFaceToFaceInviteUrl
                // on success. A logged-out tap does nothing, unlike the other entries.
                if (mPresenter == null) return;
                if (LoginUtils.isLogin()) {
                    mPresenter.requestFaceToFaceInviteUrl();
                }
                break;
            case R.id.iv_mine_offcial_accounts: // 公众号
                ActivityManagers.startSaveQRCode(getContext());
                break;
            case R.id.ll_my_master: //我的师父
                // With no master, a logged-in user is sent to invite-code entry for a result,
                // which onActivityResult handles.
                if (isHaveMaster) {
                    isLoginToAct(MyMasterActivity.class, null);
                } else {
                    if (LoginUtils.isLogin()) {
                        startActivityForResult(InputInviteCodeActivity.class, TO_INPUT_INVITE_CODE);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.ll_setting: // 设置
                if (LoginUtils.isLogin()) {
                    startActivity(SettingsActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_mine_customer_service: // 专属客服
                ActivityManagers.startCustomerService(mActivity);
                break;
            case R.id.tv_invit_code://复制邀请码
                // Returns without a toast when no profile has loaded or the invite code is empty.
                if (mMemberInfoBean == null || !StringUtils.notEmpty(mMemberInfoBean.getInviteCode()))
                    return;
                ClipboardUtils.copyTextToClipboard(mActivity, mMemberInfoBean.getInviteCode());
                showToast("邀请码已复制");
                break;
            case R.id.tv_mine_id: //复制用户ID
                if (mMemberInfoBean == null) return;
                ClipboardUtils.copyTextToClipboard(mActivity, mMemberInfoBean.getMemberId());
                showToast("ID已复制");
                break;
            case R.id.tv_mine_master_id: //复制师傅ID
                if (mMemberInfoBean == null) return;
                // parentId is numeric and is converted with String.valueOf before copying.
                ClipboardUtils.copyTextToClipboard(mActivity, String.valueOf(mMemberInfoBean.getParentId()));
                showToast("师傅ID已复制");
                break;
        }
    }

    /**
     * Starts target with the optional extras when logged in, otherwise opens LoginActivity; a null
     * bundle adds no extras, and every current call passes null.
     */
    private void isLoginToAct(Class target, Bundle bundle) {
        if (LoginUtils.isLogin()) {
            Intent intent = new Intent(mActivity, target);
            if (null != bundle) intent.putExtras(bundle);
            startActivity(intent);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void getMyPersonalInform(MyPersonalInformBean bean) {
        // Closes the refresh header on arrival; the bean is kept for the copy clicks, and the
        // invite code is also persisted under the "invite_code" key.
        srlMy.finishRefresh();
        mMemberInfoBean = bean;
        ImageLoader.loadHeadPortrait(mActivity, mMemberInfoBean.getHeadImgUrl(), ivPortrait);
        tvNickname.setText(mMemberInfoBean.getShowName());
        mTvId.setText(getString(R.string.placeholder_member_id, mMemberInfoBean.getMemberId()));
        // The master ID shows only for a positive parentId; 0, for example, hides it, and its text
        // is then not updated.
        ViewUtils.setIsVisible(mTvMasterId, mMemberInfoBean.getParentId() > 0);
        if (mMemberInfoBean.getParentId() > 0) {
            mTvMasterId.setText(getString(R.string.placeholder_master_member_id, String.valueOf(mMemberInfoBean.getParentId())));
        }
        tvInvitCode.setText(getString(R.string.mine_placeholder_invite_code, mMemberInfoBean.getInviteCode()));
        SpUtils.saveString(mActivity, "invite_code", mMemberInfoBean.getInviteCode());
    }

    @Override
    public void getMyMemberIncome(MyMemberIncomeBean bean) {
        srlMy.finishRefresh();
        tvTotalIncome.setText(bean.getTotalEarnings());
        tvTodayIncome.setText(bean.getTodayEarnings());
        tvCurrentIncome.setText(bean.getBalance());
        // An empty forwarding amount falls back to the zero-amount string; the other three figures
        // are shown as received.
        mTvForwardIncome.setText(StringUtils.notEmpty(bean.getTransPondEarnings()) ? bean.getTransPondEarnings() : getString(R.string.zero_amount));
    }

    @Override
    public void getMyBanner(boolean isSuccess, List<MyBannerBean.ListBean> list) {
        srlMy.finishRefresh();
        // With isSuccess false, the current banner and its visibility are left as they are.
        if (!isSuccess) return;
        if (ListUtils.notEmpty(list)) {
            banner.setVisibility(View.VISIBLE);
            initBanner(list);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMasterInfo(boolean isSuccess, MyMasterInfoBean bean) {
        // The row label and isHaveMaster are updated together so that the click handler matches
        // what the row shows.
        srlMy.finishRefresh();
        // A missing bean or isSuccess false counts as having no master, so the row offers
        // invite-code entry.
        if (!isSuccess || bean == null) {
            isHaveMaster = false;
            tvMaster.setText(getResources().getString(R.string.mine_fillin_invite_code));
        } else {
            tvMaster.setText(getResources().getString(R.string.mine_my_master));
            isHaveMaster = true;
        }
    }

    @Override
    public void getFaceToFaceInviteUrl(boolean isSuccess, String qrCodeUrl) {
        if (!isSuccess) return;
        // Leaves the refresh header alone, since this request comes only from the QR-code tap.
        ActivityManagers.startFace2FaceInvite(mActivity, qrCodeUrl);

    }

    /**
     * 获取本页未读提示的消息
     */
    private void getUnreadPrompt() {
        // Skips when logged out or when no presenter is attached; the upload-history event uses it
        // to refresh only the badges.
        if (LoginUtils.notLogin()) return;
        if (mPresenter == null) return;
        mPresenter.requestMyMsgPrompt();
    }

    @Override
    public void getMyMsgPrompt(boolean isSuccess, MineMessagePromptBean bean) {
        // For task and isRead, 1 shows and 2 hides, using INVISIBLE so layout space is kept, and
        // any other value leaves the views as they were; for example, task 2 with isRead 1 hides
        // the task bubble but shows the message dot.
        if (!isSuccess) return;
        if (isSuccess && bean != null) {
            switch (bean.getTask()) {
                case 1:
                    tvTaskPrompt.setVisibility(View.VISIBLE);
                    tvBubbleTask.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvTaskPrompt.setVisibility(View.INVISIBLE);
                    tvBubbleTask.setVisibility(View.INVISIBLE);
                    break;
            }
            switch (bean.getIsRead()) {
                case 1:
                    tvMessagePrompt.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvMessagePrompt.setVisibility(View.INVISIBLE);
                    break;
            }
            // The upload badge shows only for exactly 1, so any other value hides it; then
            // UpdateMainTabIconEvent is posted for subscribers to that event.
            ViewUtils.setIsVisible(mTvMyUploadBadge, bean.getIsReadMyArticleUpload() == 1);
            EventBus.getDefault().post(new UpdateMainTabIconEvent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from invite-code entry reloads master info, which updates
        // isHaveMaster and the row label.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TO_INPUT_INVITE_CODE) {
                if (mPresenter == null) return;
                mPresenter.requestMasterInfo();
            }
        }
    }

}
