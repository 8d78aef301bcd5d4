/*
 * Shows the task center: two task lists loaded from the server, plus pull-to-refresh and an action
 * bar that fades in as the page scrolls. Every load goes through the refresh layout: initData
 * calls autoRefresh, the listener asks the presenter for requestTaskCenter, and getTaskCenter
 * copies the groups into the two lists that the adapters render. Tapping a newcomer task either
 * opens a page with startActivityForResult, and onActivityResult refreshes when that page returns
 * RESULT_OK, or claims the reward through requestJackerooReward. getJackerooReward then reloads
 * the list and posts events. The flag isGetFistFriendReward carries state from that click to the
 * reward callback.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.adapter.DailyTaskAdapter;
import com.lanvatra.tiantianzhuan.adapter.JackerooTaskAdapter;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.TaskCenterBean;
import com.lanvatra.tiantianzhuan.event.GetFirstInviteRewardEvent;
import com.lanvatra.tiantianzhuan.event.MainShowFragmentEvent;
import com.lanvatra.tiantianzhuan.event.ShowTeamEvent;
import com.lanvatra.tiantianzhuan.event.UpdateIncomeInfoEvent;
import com.lanvatra.tiantianzhuan.ui.mine.accountdetail.AccountDetailAct;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.BoundPhoneAct;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.InputWxAct;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.ScreenUtils;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.widget.recyclerview.MyItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseMvpActivity<TaskCenterPresenter, TaskCenterModel> implements TaskCenterContract.IView {
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @BindView(R.id.rv_daily_task)
    RecyclerView rvDailyTask;
    @BindView(R.id.rv_jackeroo_task)
    RecyclerView rvJackerooTask;
    @BindView(R.id.srl_task_center)
    SmartRefreshLayout mSrl;
    @BindView(R.id.nsv_scroll_view)
    NestedScrollView nsvScrollView;
    @BindView(R.id.ll_jackeroo)
    LinearLayout llJackeroo;
    @BindView(R.id.ll_daily)
    LinearLayout llDaily;

    /**
     * 1001:首次填写邀请码
     * 1002:绑定微信
     * 1003:首次绑定手机号码
     * 1004:首次邀请好友
     * 1006:每日邀请好友
     */
    private DailyTaskAdapter dailyTaskAdapter;
    /**
     * Built in initRecyclerView around jackerooTaskList; it renders that same list instance, so
     * getTaskCenter refills the list in place and calls notifyDataSetChanged instead of creating a
     * new adapter.
     */
    private JackerooTaskAdapter jackerooTaskAdapter;
    /**
     * Backing lists for the two adapters; click positions index directly into them, so they must
     * stay in the same order the adapters show.
     */
    private List<TaskCenterBean.ListBean.ActivitysBean> jackerooTaskList = new ArrayList<>();
    private List<TaskCenterBean.ListBean.ActivitysBean> dailyTaskList = new ArrayList<>();


    /**
     * Request codes for startActivityForResult; onActivityResult refreshes the task list when one
     * of the listed codes comes back with RESULT_OK.
     */
    private final int TO_INPUT_INVITE = 1000;
    private final int TO_INPUT_WX = 1001;
    private final int TO_BIND_PHONE = 1002;

    private final int TO_FIRST_INVITE_FRIEND = 1003;
    private final int TO_SHARE_INFO = 1004;
    private final int TO_INVITE_FRIEND = 1005;

    /**
     * Set to true only just before claiming the code 1004 reward, and cleared in getJackerooReward
     * on both outcomes, so only that claim posts GetFirstInviteRewardEvent.
     */
    private boolean isGetFistFriendReward = false;

    @Override
    public void initView() {
        super.initView();
        tvActionBarTitle.setText(getString(R.string.mine_task_center));
        //沉浸式状态栏, 需要给statusView设置状态栏的高度
        RelativeLayout.LayoutParams statusParams = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        statusParams.height = ScreenUtils.getStatusBarHeight();
        statusView.setLayoutParams(statusParams);

        initScrollListener();
        // If there is no presenter the refresh is finished at once so the spinner does not hang;
        // otherwise getTaskCenter stops it with finishRefresh(isSuccess).
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPresenter == null) {
                    mSrl.finishRefresh();
                    return;
                }
                mPresenter.requestTaskCenter();
            }
        });
        initRecyclerView();
    }

    /**
     * Scroll distance in pixels over which the action bar goes from transparent to fully opaque.
     */
    private int height = 150;

    private void initScrollListener() {
        nsvScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v,
                                       int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // There are three ranges. At the top or overscrolled the bar is transparent,
                // within height it is partly opaque, and past height it is opaque.
                if (scrollY <= 0) {
                    rlActionBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (scrollY > 0 && scrollY <= height) {
                    // Alpha grows linearly with scroll: at scrollY 75 it is 75 / 150 * 255 =
                    // 127.5, which the cast truncates to 127, about half opaque.
                    float alpha = (float) scrollY / height * 255;
                    rlActionBar.setBackgroundColor(Color.argb((int) alpha, 253, 74, 67));
                } else {
                    rlActionBar.setBackgroundColor(Color.argb(255, 253, 74, 67));
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts the first load through the refresh listener registered in initView, so the
        // spinner and its finish handling match a manual pull.
        mSrl.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // This one decoration instance is added to both recycler views, so both lists get the same
        // small divider.
        MyItemDecoration itemDecoration = new MyItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider_small));
        rvJackerooTask.addItemDecoration(itemDecoration);
        rvJackerooTask.setLayoutManager(linearLayoutManager);
        jackerooTaskAdapter = new JackerooTaskAdapter(jackerooTaskList);
        // Inflated against the list without attaching it, and shown by the adapter whenever
        // jackerooTaskList is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_my, rvJackerooTask,false);
        jackerooTaskAdapter.setEmptyView(emptyView);
        jackerooTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskCenterBean.ListBean.ActivitysBean bean = jackerooTaskList.get(position);
                // The done state picks the action. 0 opens the page that completes the task, 1
                // claims the reward, and 2 returns at once. Any other value passes both checks
                // below and does nothing.
                int done = bean.getDone();
                if (done == 2) {//已经完成操作
                    return;
                }
                // Codes not listed here ignore the click.
                switch (bean.getActivity_code()) {
                    case "1001":
                        if (done == 0) {
                            // The result returns to onActivityResult under TO_INPUT_INVITE, which
                            // reloads the list so the done state shows 1.
                            startActivityForResult(InputInviteCodeActivity.class, TO_INPUT_INVITE);
                        }
                        if (done == 1){
                            if (mPresenter == null) {
                                return;
                            }
                            mPresenter.requestJackerooReward(bean.getId()+"");
                        }
                        break;
                    case "1002":
                        if (done == 0) {//未完成绑定操作
                            startActivityForResult(InputWxAct.class, TO_INPUT_WX);
                        }
                        if (done == 1){
                            if (mPresenter == null) {
                                return;
                            }
                            mPresenter.requestJackerooReward(bean.getId()+"");
                        }
                        break;
                    case "1003":{
                        if (done == 0) {//未完成绑定操作
                            startActivityForResult(BoundPhoneAct.class, TO_BIND_PHONE);
                        }
                        if (done == 1){
                            if (mPresenter == null) {
                                return;
                            }
                            mPresenter.requestJackerooReward(bean.getId()+"");
                        }
                        break;
                    }
                    case "1004": {
                        if (done == 0) {//未完成邀新操作
                            // No result is awaited here: toInvite posts ShowTeamEvent and closes
                            // this screen.
                            toInvite();
                        }
                        if (done == 1){
                            if (mPresenter == null) {
                                return;
                            }
                           // Set before the request so getJackerooReward can tell this claim apart
                           // and post GetFirstInviteRewardEvent.
                           isGetFistFriendReward = true;
                            mPresenter.requestJackerooReward(bean.getId()+"");
                        }
                        break;
                    }
                }

            }
        });

        rvJackerooTask.setAdapter(jackerooTaskAdapter);


        LinearLayoutManager dailyLinearLayoutManager = new LinearLayoutManager(this);
        dailyLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDailyTask.addItemDecoration(itemDecoration);
        rvDailyTask.setLayoutManager(dailyLinearLayoutManager);
        dailyTaskAdapter = new DailyTaskAdapter(dailyTaskList);
        View dailyEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_my, rvDailyTask,false);
        dailyTaskAdapter.setEmptyView(dailyEmptyView);
        dailyTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskCenterBean.ListBean.ActivitysBean bean = dailyTaskList.get(position);
                // Daily items act on which child was tapped: tv_to_look_up shows details,
                // tv_to_finish goes to do the task. Each then branches on the activity code.
                switch (view.getId()){
                    case R.id.tv_to_look_up: {
                        switch (bean.getActivity_code()) {
                            case "1005":
                                startActivity(AccountDetailAct.class);
                                break;
                            case "1006":
                                try {
                                    // The stored token is split on a space, and its second part is
                                    // passed as the parameter of the rule web page. Any exception,
                                    // such as a token with no second part, is printed and no page
                                    // opens.
                                    String token = SpUtils.getString(TaskCenterActivity.this, "token");
                                    String[] split = token.split(" ");
                                    ActivityManagers.startInterJsWithParamWeb(TaskCenterActivity.this,
                                            getString(R.string.recipient_rule),
                                            "https://api.taskapp.example/apprentice?token=",
                                            split[1]);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                break;
                        }
                        break;
                    }
                    case R.id.tv_to_finish: {
                        switch (bean.getActivity_code()) {
                            case "1005":
                                // Asks the EventBus subscriber to show the fragment at index 0,
                                // then finishes so that screen is visible.
                                MainShowFragmentEvent event = new MainShowFragmentEvent();
                                event.setIndex(0);
                                EventBus.getDefault().post(event);
                                finish();
                                break;
                            case "1006":
                                toInvite();
                                break;
                        }
                        break;
                    }
                }
            }
        });
        rvDailyTask.setAdapter(dailyTaskAdapter);

    }

    /**
     * Shared by code 1004 (done 0) and the daily code 1006: posts ShowTeamEvent, then finishes
     * this activity.
     */
    private void toInvite() {
        EventBus.getDefault().post(new ShowTeamEvent());
        finish();
    }

    private void getFaceToFaceInviteUrl() {
        if (mPresenter == null) {
            return;
        }
        // The dialog shown here is hidden in onGetFaceToFaceInviteUrl on both success and failure.
        showLoadingDialog();
        mPresenter.getFaceToFaceInviteUrl();
    }

    @Override
    public void onGetFaceToFaceInviteUrl(boolean isSuccess, String url) {
        hideLoadingDialog();
        if (isSuccess) {
            ActivityManagers.startFace2FaceInvite(mContext, url);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_task_center;
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public void getTaskCenter(boolean isSuccess, List<TaskCenterBean.ListBean> list) {
        // Stops the spinner first, before any early return, so it stops on every outcome. Both
        // sections are shown even when the load failed.
        mSrl.finishRefresh(isSuccess);
        llJackeroo.setVisibility(View.VISIBLE);
        llDaily.setVisibility(View.VISIBLE);
        if (isSuccess) {
            // A successful but empty or null result returns early and keeps whatever the lists
            // already hold.
            if (ListUtils.isEmpty(list)) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                TaskCenterBean.ListBean bean = list.get(i);
                // Group code 1001 fills the newcomer list and 1002 fills the daily list; other
                // codes are skipped. A group with no activities continues the loop and keeps that
                // list's previous content. The break only leaves the switch, so later groups are
                // still read.
                switch (bean.getCode()) {
                    case "1001": {
                        List<TaskCenterBean.ListBean.ActivitysBean> activitys = bean.getActivitys();
                        if (ListUtils.isEmpty(activitys)){
                            continue;
                        }
                        jackerooTaskList.clear();
                        jackerooTaskList.addAll(activitys);
                        jackerooTaskAdapter.notifyDataSetChanged();
                        break;
                    }
                    case "1002": {
                        List<TaskCenterBean.ListBean.ActivitysBean> activitys = bean.getActivitys();
                        if (ListUtils.isEmpty(activitys)){
                            continue;
                        }
                        dailyTaskList.clear();
                        dailyTaskList.addAll(activitys);
                        dailyTaskAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void getJackerooReward(boolean isSuccess, String message) {
        // On success the task list is reloaded so the claimed item's done state updates, and
        // UpdateIncomeInfoEvent tells other screens to refresh income. With no presenter it
        // returns before any toast or event.
        if (isSuccess) {
            if (mPresenter == null) {
                return;
            }
            mPresenter.requestTaskCenter();
            showToast("奖励领取成功");
            EventBus.getDefault().post(new UpdateIncomeInfoEvent());
            if (isGetFistFriendReward){
                isGetFistFriendReward = false;
                EventBus.getDefault().post(new GetFirstInviteRewardEvent());
            }
        } else {
            // Cleared on failure too, so a later claim of another task does not post the
            // first-invite event.
            isGetFistFriendReward = false;
            if (StringUtils.notEmpty(message)) {
                showToast(message);
            }
        }
    }

    @OnClick(R.id.tv_to_task_detail)
    public void onViewClicked() {
        // Opens the help page in a web view that takes its title from the page.
        ActivityManagers.startCommonWebSelfTitle(this, "http://api.taskapp.example/common-problem");

    }

    /**
     * 从填写邀请码、绑定微信、绑定手机号等页面成功返回(RESULT_OK)后刷新任务列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the list unchanged; only the listed request codes
        // trigger a reload through the same refresh path as a pull.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case TO_INPUT_INVITE:
                case TO_INPUT_WX:
                case TO_BIND_PHONE:
                case TO_FIRST_INVITE_FRIEND: {
                    mSrl.autoRefresh();
                    break;
                }
            }
        }
    }
}
