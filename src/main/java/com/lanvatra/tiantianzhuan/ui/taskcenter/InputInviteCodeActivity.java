/*
 * Screen where a user enters a friend's invite code to claim a cash reward. On load it asks the
 * presenter for activity detail with the code "1001", shows the reward amount and prepares the
 * success dialog. Tapping the claim button sends the trimmed code to be bound; a successful bind
 * triggers the reward request with the returned activity id, and a successful reward shows the
 * prepared dialog. Closing that dialog posts BindInviteCodeEvent, sets RESULT_OK and finishes,
 * while the invite-friend button posts ShowTeamEvent and finishes instead.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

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
import com.lanvatra.tiantianzhuan.event.BindInviteCodeEvent;
import com.lanvatra.tiantianzhuan.event.ShowTeamEvent;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;

public class InputInviteCodeActivity extends BaseMvpActivity<InputInviteCodePresenter, InputInviteCodeModel> implements InputInviteCodeContract.IView, View.OnClickListener {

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
     * Success dialog; it stays null until activity detail arrives, so a reward success before that
     * shows nothing and the close handler does nothing.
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
        // Without a presenter no detail is requested, so the description text and the success
        // dialog are never set up.
        if (mPresenter == null) {
            return;
        }
        mPresenter.requestActivityDetail("1001");
    }

    private void initDialog(String amount) {
        // Builds the dialog without showing it; the layout callback sets the title from the amount
        // (for example "5" gives "恭喜你获得5元") and routes the close button's clicks to this
        // activity's onClick.
        dialog = new CommonCenterDialogFrag(R.layout.dialog_fragment_invite_success, false,
                new CommonCenterDialogFrag.PickViewListener() {
                    @Override
                    public void pickView(View view) {
                        TextView title = view.findViewById(R.id.tv_dialog_title);
                        title.setText("恭喜你获得" + amount + "元");
                        View llClose = view.findViewById(R.id.ll_close);
                        llClose.setOnClickListener(InputInviteCodeActivity.this);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                // Acts only when the dialog exists, which is always the case once it has been
                // shown.
                if (dialog != null) {
                    dialog.dismiss();
                    // Notifies EventBus subscribers of the bind, and RESULT_OK tells a caller that
                    // started this screen for a result that the bind went through.
                    EventBus.getDefault().post(new BindInviteCodeEvent());
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.tv_get_red_envelopes, R.id.tv_to_invite_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_red_envelopes:
                // Whitespace-only input counts as empty after trim, so the user gets a toast and
                // no request is sent.
                if (TextUtils.isEmpty(etInputCode.getText().toString().trim())) {
                    showToast("请输入邀请码");
                    return;
                }
                if (mPresenter == null) {
                    return;
                }
                // Sends the trimmed text; for example "  AB12 " is sent as "AB12".
                mPresenter.requestBindInviteCode(etInputCode.getText().toString().trim());
                break;
            case R.id.tv_to_invite_friend:
                toInvite();
                break;
        }
    }

    private void toInvite() {
        EventBus.getDefault().post(new ShowTeamEvent());
        finish();
    }

    @Override
    public void getFaceToFaceInviteUrl(boolean isSuccess, String url) {
        if (isSuccess) {
            // Opens the face-to-face invite page only when a URL came back; a failure is ignored
            // without feedback.
            ActivityManagers.startFace2FaceInvite(mContext, url);
        }
    }

    @Override
    public void getActivityDetail(ActivityDetailBean bean) {
        tvDescribe.setText("输入好友邀请码即可获得" + bean.getAmount() + "元现金奖励哟～");
        // The amount is used unchanged in both the text and the dialog title, and the dialog is
        // rebuilt each time detail arrives.
        initDialog(bean.getAmount());
    }

    @Override
    public void getBindInviteCode(boolean isSuccess, BindInviteCodeBean bean, String msg) {
        if (isSuccess) {
            // A success with a null bean ends the chain silently, with no reward request and no
            // toast.
            if (bean != null) {
                if (mPresenter == null) {
                    return;
                }
                // Concatenating with an empty string turns the activity id into the String the
                // presenter expects, whatever its declared type.
                mPresenter.requestJackerooReward(bean.getActivity_id() + "");
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void getJackerooReward(boolean isSuccess, String message) {
        if (isSuccess) {
            if (dialog != null) {
                // Shown with an empty tag; the success message is the one the dialog's title was
                // given in initDialog.
                dialog.show(getSupportFragmentManager(), "");
            }
        } else {
            showToast(message);
        }
    }
}
