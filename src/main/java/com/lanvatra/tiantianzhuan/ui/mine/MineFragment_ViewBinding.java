/*
 * Wires MineFragment to its layout. The constructor looks up each required view in source and
 * assigns twenty-two of them to fields on the fragment. It also attaches a debouncing click
 * listener to twenty views, and every one forwards to the fragment's single onViewClicked method.
 * The click-bearing views are also kept in this object's own fields, because unbind needs them to
 * detach those listeners after clearing the fragment's fields. The constructor must run before
 * unbind, and unbind may run only once, since a second call throws.
 */
package com.lanvatra.tiantianzhuan.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Views that carry a click listener, stored only so unbind can remove it. Eight of them are also
   * exposed through fragment fields. The other twelve have no fragment field, so these are the
   * only handles this binding keeps.
   */
  private View mIvPortraitView;
  private View mTvNicknameView;
  private View mTvMineIdView;
  private View mTvMineMasterIdView;
  private View mTvInvitCodeView;
  private View mTvTotalIncomeView;
  private View mTvAccumulateDevoteView;
  private View mClTaskCenterView;
  private View mIvMineOffcialAccountsView;
  private View mIvErweiCodeView;
  private View mLlImmediatelyWithdrawalView;
  private View mLlMineRankView;
  private View mLlMineMyUploadView;
  private View mLlMineCustomerServiceView;
  private View mLlMyMessageView;
  private View mLlMineAccountDetailsView;
  private View mLlMyMasterView;
  private View mLlCommonProblemView;
  private View mLlSettingView;
  private View mLlSuggestView;

  /**
   * source is the root view searched for every id. Each required lookup throws if the id is
   * absent, and the quoted text names the field or method in that error. A layout that drops or
   * retypes one of these views therefore fails here, at bind time.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mTvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'mTvToLogin'", TextView.class);
    // Scratch variable reused for every click-bound view. Each such view is found once, cast for
    // the fragment field, stored for unbind, and then given its listener.
    View view;
    // Finding and casting are separate steps so the same View instance is both assigned to
    // ivPortrait and given the listener. The cast throws if the layout declares a type other than
    // ImageView for this id.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    mIvPortraitView = view;
    // The anonymous listener captures target, the final constructor parameter, so the view keeps
    // the fragment reachable until unbind removes the listener. doClick passes the tapped view
    // through, so one handler receives clicks from all twenty clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    mTvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here: mTvId is looked up by tv_mine_id, and mTvMasterId
    // below by tv_mine_master_id. Renaming one side does not rename the other.
    view = Utils.findRequiredView(source, R.id.tv_mine_id, "field 'mTvId' and method 'onViewClicked'");
    target.mTvId = Utils.castView(view, R.id.tv_mine_id, "field 'mTvId'", TextView.class);
    mTvMineIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_master_id, "field 'mTvMasterId' and method 'onViewClicked'");
    target.mTvMasterId = Utils.castView(view, R.id.tv_mine_master_id, "field 'mTvMasterId'", TextView.class);
    mTvMineMasterIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invit_code, "field 'tvInvitCode' and method 'onViewClicked'");
    target.tvInvitCode = Utils.castView(view, R.id.tv_invit_code, "field 'tvInvitCode'", TextView.class);
    mTvInvitCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call. They are not tracked in this
    // object, because unbind only has to null the fragment field for them.
    target.mClSignedInfo = Utils.findRequiredViewAsType(source, R.id.cl_signed_info, "field 'mClSignedInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_total_income, "field 'tvTotalIncome' and method 'onViewClicked'");
    target.tvTotalIncome = Utils.castView(view, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    mTvTotalIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accumulate_devote, "field 'tvAccumulateDevote' and method 'onViewClicked'");
    target.tvAccumulateDevote = Utils.castView(view, R.id.tv_accumulate_devote, "field 'tvAccumulateDevote'", TextView.class);
    mTvAccumulateDevoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.mTvForwardIncome = Utils.findRequiredViewAsType(source, R.id.tv_forward_income, "field 'mTvForwardIncome'", TextView.class);
    target.tvCurrentIncome = Utils.findRequiredViewAsType(source, R.id.tv_current_income, "field 'tvCurrentIncome'", TextView.class);
    target.mTvMyUploadBadge = Utils.findRequiredViewAsType(source, R.id.tv_mine_my_upload_badge, "field 'mTvMyUploadBadge'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    // srlMy is looked up by the smartRefreshLayout id, not by a name matching the field.
    target.srlMy = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'srlMy'", SmartRefreshLayout.class);
    target.tvTaskPrompt = Utils.findRequiredViewAsType(source, R.id.tv_task_prompt, "field 'tvTaskPrompt'", TextView.class);
    target.tvMessagePrompt = Utils.findRequiredViewAsType(source, R.id.tv_message_prompt, "field 'tvMessagePrompt'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // clTaskCenter is the only ConstraintLayout here that gets both a fragment field and a click
    // listener. mClSignedInfo above is field-only.
    view = Utils.findRequiredView(source, R.id.cl_task_center, "field 'clTaskCenter' and method 'onViewClicked'");
    target.clTaskCenter = Utils.castView(view, R.id.cl_task_center, "field 'clTaskCenter'", ConstraintLayout.class);
    mClTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineTask is bound as a plain View with no cast, so any view type with this id is accepted.
    target.lineTask = Utils.findRequiredView(source, R.id.line_task, "field 'lineTask'");
    target.tvBubbleTask = Utils.findRequiredViewAsType(source, R.id.tv_bubble_task, "field 'tvBubbleTask'", TextView.class);
    // From here to the end of the constructor, views are bound only for clicks. The description
    // says just 'method' because the fragment has no field for any of them.
    view = Utils.findRequiredView(source, R.id.iv_mine_offcial_accounts, "method 'onViewClicked'");
    mIvMineOffcialAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_erwei_code, "method 'onViewClicked'");
    mIvErweiCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_immediately_withdrawal, "method 'onViewClicked'");
    mLlImmediatelyWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_rank, "method 'onViewClicked'");
    mLlMineRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_my_upload, "method 'onViewClicked'");
    mLlMineMyUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_customer_service, "method 'onViewClicked'");
    mLlMineCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'onViewClicked'");
    mLlMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_account_details, "method 'onViewClicked'");
    mLlMineAccountDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_master, "method 'onViewClicked'");
    mLlMyMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_problem, "method 'onViewClicked'");
    mLlCommonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    mLlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding. A new click-bound view needs a field above, a block like this one, and a
    // matching listener-and-field pair in unbind. Without that pair, its listener and the captured
    // fragment would outlive the binding.
    view = Utils.findRequiredView(source, R.id.ll_suggest, "method 'onViewClicked'");
    mLlSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared before any other work. A second call
    // then finds null and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment stops holding the old views once this
    // binding is released.
    target.mTvToLogin = null;
    target.ivPortrait = null;
    target.tvNickname = null;
    target.mTvId = null;
    target.mTvMasterId = null;
    target.tvInvitCode = null;
    target.mClSignedInfo = null;
    target.tvTotalIncome = null;
    target.tvAccumulateDevote = null;
    target.tvTodayIncome = null;
    target.mTvForwardIncome = null;
    target.tvCurrentIncome = null;
    target.mTvMyUploadBadge = null;
    target.banner = null;
    target.tvMaster = null;
    target.srlMy = null;
    target.tvTaskPrompt = null;
    target.tvMessagePrompt = null;
    target.llLayout = null;
    target.clTaskCenter = null;
    target.lineTask = null;
    target.tvBubbleTask = null;

    // Removing each listener drops the view's reference to the captured target. Precondition: the
    // constructor completed, because every stored view is dereferenced here without a null check.
    mIvPortraitView.setOnClickListener(null);
    mIvPortraitView = null;
    mTvNicknameView.setOnClickListener(null);
    mTvNicknameView = null;
    mTvMineIdView.setOnClickListener(null);
    mTvMineIdView = null;
    mTvMineMasterIdView.setOnClickListener(null);
    mTvMineMasterIdView = null;
    mTvInvitCodeView.setOnClickListener(null);
    mTvInvitCodeView = null;
    mTvTotalIncomeView.setOnClickListener(null);
    mTvTotalIncomeView = null;
    mTvAccumulateDevoteView.setOnClickListener(null);
    mTvAccumulateDevoteView = null;
    mClTaskCenterView.setOnClickListener(null);
    mClTaskCenterView = null;
    mIvMineOffcialAccountsView.setOnClickListener(null);
    mIvMineOffcialAccountsView = null;
    mIvErweiCodeView.setOnClickListener(null);
    mIvErweiCodeView = null;
    mLlImmediatelyWithdrawalView.setOnClickListener(null);
    mLlImmediatelyWithdrawalView = null;
    mLlMineRankView.setOnClickListener(null);
    mLlMineRankView = null;
    mLlMineMyUploadView.setOnClickListener(null);
    mLlMineMyUploadView = null;
    mLlMineCustomerServiceView.setOnClickListener(null);
    mLlMineCustomerServiceView = null;
    mLlMyMessageView.setOnClickListener(null);
    mLlMyMessageView = null;
    mLlMineAccountDetailsView.setOnClickListener(null);
    mLlMineAccountDetailsView = null;
    mLlMyMasterView.setOnClickListener(null);
    mLlMyMasterView = null;
    mLlCommonProblemView.setOnClickListener(null);
    mLlCommonProblemView = null;
    mLlSettingView.setOnClickListener(null);
    mLlSettingView = null;
    mLlSuggestView.setOnClickListener(null);
    mLlSuggestView = null;
  }
}
