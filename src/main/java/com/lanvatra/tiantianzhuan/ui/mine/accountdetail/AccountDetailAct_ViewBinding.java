/*
 * Sets the activity's three view fields from views found by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view. unbind works once; a second call
 * throws because target has already been set to null.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.google.android.material.tabs.TabLayout;

public class AccountDetailAct_ViewBinding implements Unbinder {
    private AccountDetailAct target;

    @UiThread
    public AccountDetailAct_ViewBinding(AccountDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountDetailAct_ViewBinding(AccountDetailAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout and these fields must stay in step.
        target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
        target.tlType = Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'tlType'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActionBarTitle = null;
        target.tlType = null;
        target.vpContent = null;
    }
}
