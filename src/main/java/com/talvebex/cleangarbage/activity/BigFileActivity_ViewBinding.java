/*
 * Connects BigFileActivity's fields to views in its layout and routes clicks to the activity. The
 * constructor looks up each required view under the source view by id, casts it to the field's
 * type and assigns it. It also gives three views click listeners that call onViewClicked. unbind
 * clears those fields and listeners, and it may run once only.
 */
package com.talvebex.cleangarbage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;

public class BigFileActivity_ViewBinding implements Unbinder {
  private BigFileActivity target;

  private View aTLRlView;

  private View bigfileBtnView;

  private View bigfileSumView;

  /**
   * Uses the window's decor view as the root that is searched for every id.
   */
  public BigFileActivity_ViewBinding(BigFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigFileActivity_ViewBinding(final BigFileActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    // The view is kept so unbind can remove its click listener later.
    aTLRlView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    target.bigfileRv = Utils.findRequiredViewAsType(source, R.id.bigfile_rv, "field 'bigfileRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bigfile_btn, "field 'bigfileBtn' and method 'onViewClicked'");
    target.bigfileBtn = Utils.castView(view, R.id.bigfile_btn, "field 'bigfileBtn'", Button.class);
    bigfileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clearSuccessImg = Utils.findRequiredViewAsType(source, R.id.clear_success_img, "field 'clearSuccessImg'", ImageView.class);
    target.clearSuccessTv = Utils.findRequiredViewAsType(source, R.id.clear_success_tv, "field 'clearSuccessTv'", TextView.class);
    target.clearSuccessDayTv = Utils.findRequiredViewAsType(source, R.id.clear_success_day_tv, "field 'clearSuccessDayTv'", TextView.class);
    target.clearSuccessHistoryTv = Utils.findRequiredViewAsType(source, R.id.clear_success_history_tv, "field 'clearSuccessHistoryTv'", TextView.class);
    target.clearSuccessLl = Utils.findRequiredViewAsType(source, R.id.clear_success_ll, "field 'clearSuccessLl'", LinearLayout.class);
    target.clearSuccessRv = Utils.findRequiredViewAsType(source, R.id.clear_success_rv, "field 'clearSuccessRv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bigfile_sum, "field 'bigfileSum' and method 'onViewClicked'");
    target.bigfileSum = Utils.castView(view, R.id.bigfile_sum, "field 'bigfileSum'", TextView.class);
    bigfileSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bigfileRl = Utils.findRequiredViewAsType(source, R.id.bigfile_rl, "field 'bigfileRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BigFileActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTLRl = null;
    target.aTLName = null;
    target.bigfileRv = null;
    target.bigfileBtn = null;
    target.clearSuccessImg = null;
    target.clearSuccessTv = null;
    target.clearSuccessDayTv = null;
    target.clearSuccessHistoryTv = null;
    target.clearSuccessLl = null;
    target.clearSuccessRv = null;
    target.bigfileSum = null;
    target.bigfileRl = null;

    // Detaching the listeners stops the views from holding the activity after unbind.
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
    bigfileBtnView.setOnClickListener(null);
    bigfileBtnView = null;
    bigfileSumView.setOnClickListener(null);
    bigfileSumView = null;
  }
}
