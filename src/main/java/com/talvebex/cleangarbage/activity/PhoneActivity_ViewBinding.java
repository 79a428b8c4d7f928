/*
 * Binds PhoneActivity's views and clicks from ids. The constructor finds each id under the source
 * view, casts it to the field's type and assigns it to the activity's field. The back row and the
 * button get a click listener that forwards to onViewClicked, which switches on the view id.
 * unbind nulls those fields and removes both listeners, and a second unbind throws.
 */
package com.talvebex.cleangarbage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;

/**
 * ButterKnife binder for PhoneActivity. Every bound view is required, and a missing id throws while
 * binding.
 */
public class PhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this null is what marks the bindings as cleared.
   */
  private PhoneActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View aTLRlView;

  private View phoneBtnView;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Looks views up from the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    aTLRlView = view;
    // DebouncingOnClickListener merges rapid repeat taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    target.phoneRv = Utils.findRequiredViewAsType(source, R.id.phone_rv, "field 'phoneRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.phone_btn, "field 'phoneBtn' and method 'onViewClicked'");
    target.phoneBtn = Utils.castView(view, R.id.phone_btn, "field 'phoneBtn'", Button.class);
    phoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clearSuccessTv = Utils.findRequiredViewAsType(source, R.id.clear_success_tv, "field 'clearSuccessTv'", TextView.class);
    target.clearSuccessDayTv = Utils.findRequiredViewAsType(source, R.id.clear_success_day_tv, "field 'clearSuccessDayTv'", TextView.class);
    target.clearSuccessHistoryTv = Utils.findRequiredViewAsType(source, R.id.clear_success_history_tv, "field 'clearSuccessHistoryTv'", TextView.class);
    target.clearSuccessRv = Utils.findRequiredViewAsType(source, R.id.clear_success_rv, "field 'clearSuccessRv'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call reaches the throw above.
    this.target = null;

    target.aTLRl = null;
    target.aTLName = null;
    target.phoneRv = null;
    target.phoneBtn = null;
    target.clearSuccessTv = null;
    target.clearSuccessDayTv = null;
    target.clearSuccessHistoryTv = null;
    target.clearSuccessRv = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
    phoneBtnView.setOnClickListener(null);
    phoneBtnView = null;
  }
}
