/*
 * Binds InputInviteCodeActivity's annotated views by id, wires the two clickable views to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor looks up each view and fails with the quoted
 * field description if a required view is missing or has the wrong type. The two clickable views
 * are retained so unbind can remove their listeners.
 */
package com.lanvatra.tiantianzhuan.ui.taskcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;

public class InputInviteCodeActivity_ViewBinding implements Unbinder {
  private InputInviteCodeActivity target;

  /**
   * Retained only so unbind can clear this view's click listener.
   */
  private View getRedEnvelopesView;
  private View inviteFriendView;

  public InputInviteCodeActivity_ViewBinding(InputInviteCodeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public InputInviteCodeActivity_ViewBinding(final InputInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_red_envelopes, "field 'tvGetRedEnvelopes' and method 'onViewClicked'");
    target.tvGetRedEnvelopes = Utils.castView(view, R.id.tv_get_red_envelopes, "field 'tvGetRedEnvelopes'", TextView.class);
    getRedEnvelopesView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_invite_friend, "field 'tvToInviteFriend' and method 'onViewClicked'");
    target.tvToInviteFriend = Utils.castView(view, R.id.tv_to_invite_friend, "field 'tvToInviteFriend'", TextView.class);
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputInviteCodeActivity target = this.target;
    // The target is cleared on the first call, so a second call to unbind throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionBarTitle = null;
    target.etInputCode = null;
    target.tvGetRedEnvelopes = null;
    target.tvPrompt = null;
    target.tvDescribe = null;
    target.tvToInviteFriend = null;

    // Removing the listeners drops each view's reference back to the activity through the click
    // lambdas.
    getRedEnvelopesView.setOnClickListener(null);
    getRedEnvelopesView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
  }
}
