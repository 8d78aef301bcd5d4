/*
 * Binds MyPurseActivity's annotated fields to views: the constructor looks up each view id in the
 * source view and stores it on the activity. It also attaches a debounced click listener that
 * forwards to onViewClicked. unbind reverses this by nulling every field and detaching the
 * listener.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mypurse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.widget.marquee.SimpleMarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPurseActivity_ViewBinding implements Unbinder {
  private MyPurseActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View immediatelyWithdrawalView;

  @UiThread
  public MyPurseActivity_ViewBinding(MyPurseActivity target) {
    // With no explicit source, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPurseActivity_ViewBinding(final MyPurseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field text names the field in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvActionBarTitle'", TextView.class);
    target.tvActionBarRight = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_right, "field 'tvActionBarRight'", TextView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_immediately_withdrawal, "field 'tvImmediatelyWithdrawal' and method 'onViewClicked'");
    target.tvImmediatelyWithdrawal = Utils.castView(view, R.id.tv_immediately_withdrawal, "field 'tvImmediatelyWithdrawal'", TextView.class);
    immediatelyWithdrawalView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens the withdrawal screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tlMyPurse = Utils.findRequiredViewAsType(source, R.id.tl_my_purse, "field 'tlMyPurse'", TabLayout.class);
    target.vpMyPurse = Utils.findRequiredViewAsType(source, R.id.vp_my_purse, "field 'vpMyPurse'", ViewPager.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marqueeView'", SimpleMarqueeView.class);
    target.llMarquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'llMarquee'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPurseActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.tvActionBarTitle = null;
    target.tvActionBarRight = null;
    target.tvCurrentBalance = null;
    target.tvImmediatelyWithdrawal = null;
    target.tlMyPurse = null;
    target.vpMyPurse = null;
    target.tvTodayIncome = null;
    target.tvTotalIncome = null;
    target.marqueeView = null;
    target.llMarquee = null;

    // Detaches the listener so the view no longer holds a reference to the activity.
    immediatelyWithdrawalView.setOnClickListener(null);
    immediatelyWithdrawalView = null;
  }
}
