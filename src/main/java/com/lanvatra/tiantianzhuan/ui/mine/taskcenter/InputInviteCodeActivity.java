/*
 * Drives the enter-an-invite-code screen: on start it loads activity detail to learn the reward
 * amount, then binds a typed code, claims the reward and shows a success dialog. Control runs
 * initData → presenter → getActivityDetail, then tap → requestBindInviteCode → getBindInviteCode →
 * requestJackerooReward → getJackerooReward → dialog. Closing that dialog posts
 * BindInviteCodeEvent, sets RESULT_OK and finishes. A second button opens a share sheet, or the
 * login screen for a logged-out user. The success dialog is the one piece of state shared across
 * these callbacks.
 */
package com.lanvatra.tiantianzhuan.ui.mine.taskcenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.ActivityDetailBean;
import com.lanvatra.tiantianzhuan.bean.BindInviteCodeBean;
import com.lanvatra.tiantianzhuan.dialog.CommonCenterDialogFrag;
import com.lanvatra.tiantianzhuan.dialog.InviteDialogFragment;
import com.lanvatra.tiantianzhuan.event.BindInviteCodeEvent;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.LoginUtils;

import org.greenrobot.eventbus.EventBus;

public class InputInviteCodeActivity extends BaseMvpActivity<InputInviteCodePresenter, InputInviteCodeModel> implements InputInviteCodeContract.IView,
        View.OnClickListener {

    @BindView(R.id.tv_action_bar_title)
    TextView tvActionBarTitle;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.tv_get_red_envelopes)
    TextView tvGetRedEnvelopes;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_to_invite_friend)
    TextView tvToInviteFriend;

    /**
     * Built only in initDialog once activity detail has loaded, so it stays null until then and
     * the reward-success and close paths do nothing.
     */
    private CommonCenterDialogFrag dialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_input_invite_code;
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    public void initView() {
        super.initView();

        tvActionBarTitle.setText("输入邀请码");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (mPresenter == null) return;
        // Loads the reward amount before any code is bound; the answer comes back through
        // getActivityDetail.
        mPresenter.requestActivityDetail("1001");
    }

    /**
     * The amount is captured in the dialog's view hook, so a later call replaces the dialog with a
     * new amount; the close button routes to this activity's onClick rather than the ButterKnife
     * handler.
     */
    private void initDialog(String amount) {
        dialog = new CommonCenterDialogFrag(R.layout.dialog_fragment_invite_success, false, new CommonCenterDialogFrag.PickViewListener() {
            @Override
            public void pickView(View v) {
                TextView tvDialogTitle = v.findViewById(R.id.tv_dialog_title);

                tvDialogTitle.setText("恭喜你获得" + amount + "元");

                v.findViewById(R.id.ll_close).setOnClickListener(InputInviteCodeActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the dialog's ll_close reaches here, because initDialog registers this activity as
        // its listener.
        if (v.getId() == R.id.ll_close) {
            if (dialog != null) {
                dialog.dismiss();
                // The event and result go out before finish, so both listeners and the caller
                // learn the code was bound; e.g. a dialog shown for amount "2" ends the screen
                // here.
                EventBus.getDefault().post(new BindInviteCodeEvent());
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @OnClick({R.id.tv_get_red_envelopes, R.id.tv_to_invite_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_red_envelopes:
                // Input is trimmed first, so "   " counts as empty and shows a toast; "  AB12 " is
                // sent as "AB12".
                if (TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
                    showToast("请输入邀请码");
                    return;
                }

                if (mPresenter == null) return;
                mPresenter.requestBindInviteCode(etInputCode.getText().toString().trim());
                break;
            case R.id.tv_to_invite_friend:
                showInviteDialog();
                break;
        }
    }

    private void showInviteDialog() {
        // A logged-out user goes to LoginActivity and never sees the share sheet.
        if (LoginUtils.notLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        InviteDialogFragment dialogFragment = new InviteDialogFragment();
        dialogFragment.setOnClickListener(new InviteDialogFragment.OnClickListener() {
            @Override
            public void onWXFriendsClick() {
                //微信好友
                ActivityManagers.startInvite(InputInviteCodeActivity.this);
            }

            @Override
            public void onWXMomentsClick() {
                //微信朋友圈
                ActivityManagers.startInvite(InputInviteCodeActivity.this);
            }

            @Override
            public void onQQFriendsClick() {
                //QQ好友
                ActivityManagers.startInvite(InputInviteCodeActivity.this);
            }

            @Override
            public void onQRCodeClick() {
                //面对面邀请
                if (mPresenter == null) return;
                mPresenter.requestFaceToFaceInviteUrl();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void getFaceToFaceInviteUrl(boolean isSuccess, String url) {
        // On failure nothing is shown; the presenter reports failure for a missing or empty jump
        // path as well as for network errors.
        if (isSuccess) {
            ActivityManagers.startCommonWeb(this, getString(R.string.title_face_to_face_invite), url);
        }
    }

    @Override
    public void getActivityDetail(ActivityDetailBean bean) {
        tvDescribe.setText("输入好友邀请码即可获得" + bean.getAmount() + "元现金奖励哟～");
        // The description and the dialog both use the same amount, e.g. "5" appears in the text
        // and in the dialog title.
        initDialog(bean.getAmount());
    }

    @Override
    public void getBindInviteCode(boolean isSuccess, BindInviteCodeBean bean, String msg) {
        if (isSuccess) {
            // A successful bind with no data body stops here, and no reward is claimed.
            if (bean != null) {
                if (mPresenter == null) return;
                // The numeric activity id is turned into a string by concatenation, e.g. 7 becomes
                // "7".
                mPresenter.requestJackerooReward(bean.getActivity_id() + "");
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getJackerooReward(boolean isSuccess, String msg) {
        if (isSuccess) {
            // If activity detail never loaded, the reward is claimed but no dialog appears.
            if (dialog != null) {
                dialog.show(getSupportFragmentManager(), "");
            }
        } else {
            showToast(msg);
        }
    }
}
