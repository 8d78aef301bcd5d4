/*
 * ButterKnife binding that fills MainActivity's five tab-bar view fields from a source view and
 * clears them on unbind. Each lookup requires the view to exist with the stated type, and unbind
 * may run only once.
 */
package com.lanvatra.tiantianzhuan.ui.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no source view given, the views are searched in the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when the id is missing or the view has
        // the wrong type.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRadioGroup'", RadioGroup.class);
        target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rb_main_home, "field 'mRbHome'", RadioButton.class);
        target.mRbTeamMember = Utils.findRequiredViewAsType(source, R.id.rb_main_team_member, "field 'mRbTeamMember'", RadioButton.class);
        target.mRbTeamAgency = Utils.findRequiredViewAsType(source, R.id.rb_main_team_agency, "field 'mRbTeamAgency'", RadioButton.class);
        target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_main_mine, "field 'mRbMine'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioGroup = null;
        target.mRbHome = null;
        target.mRbTeamMember = null;
        target.mRbTeamAgency = null;
        target.mRbMine = null;
    }
}
