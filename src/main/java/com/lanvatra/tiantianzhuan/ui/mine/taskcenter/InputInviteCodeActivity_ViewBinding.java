/*
 * Wires InputInviteCodeActivity's views and click handlers in ButterKnife style: the constructor
 * looks up every annotated view in the given root and assigns it to the activity's package-visible
 * fields. The two buttons forward clicks to onViewClicked, and unbind later reverses all of this.
 */
package com.lanvatra.tiantianzhuan.ui.mine.taskcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;

public class InputInviteCodeActivity_ViewBinding implements Unbinder {
    private InputInviteCodeActivity target;

    private View getRedEnvelopesView;
    private View inviteFriendView;

    public InputInviteCodeActivity_ViewBinding(InputInviteCodeActivity target) {
        // The activity form uses the window's decor view as the search root, so any view in the
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public InputInviteCodeActivity_ViewBinding(final InputInviteCodeActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type raises an exception whose text names the field,
        // so layout mismatches fail at bind time.
        target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
        target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_red_envelopes, "field 'tvGetRedEnvelopes' and method 'onViewClicked'");
        target.tvGetRedEnvelopes = Utils.castView(view, R.id.tv_get_red_envelopes, "field 'tvGetRedEnvelopes'", TextView.class);
        // Kept so unbind can detach the listener after the activity's field is cleared.
        getRedEnvelopesView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, which keeps a double tap from
        // sending two bind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_to_invite_friend, "field 'tvToInviteFriend' and method 'onViewClicked'");
        target.tvToInviteFriend = Utils.castView(view, R.id.tv_to_invite_friend, "field 'tvToInviteFriend'", TextView.class);
        inviteFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InputInviteCodeActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActionBarTitle = null;
        target.etInputCode = null;
        target.tvGetRedEnvelopes = null;
        target.tvPrompt = null;
        target.tvDescribe = null;
        target.tvToInviteFriend = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // classes.
        getRedEnvelopesView.setOnClickListener(null);
        getRedEnvelopesView = null;
        inviteFriendView.setOnClickListener(null);
        inviteFriendView = null;
    }
}
