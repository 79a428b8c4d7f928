/*
 * Connects UnAppActivity's layout views to its fields and sends clicks on three of them to
 * onViewClicked. The constructor looks up each required view by id, casts it to its field type and
 * keeps the clickable ones. unbind uses those saved views to detach the listeners after nulling
 * every field. It works once, and a second call throws.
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

public class UnAppActivity_ViewBinding implements Unbinder {
  private UnAppActivity target;

  /**
   * The three clickable views are saved so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View aTLRlView;

  private View unappSumView;

  private View unappBtnView;

  public UnAppActivity_ViewBinding(UnAppActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UnAppActivity_ViewBinding(final UnAppActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    aTLRlView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick forwards the view
    // to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    target.unAppRv = Utils.findRequiredViewAsType(source, R.id.un_app_rv, "field 'unAppRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.unapp_sum, "field 'unappSum' and method 'onViewClicked'");
    target.unappSum = Utils.castView(view, R.id.unapp_sum, "field 'unappSum'", TextView.class);
    unappSumView = view;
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
    view = Utils.findRequiredView(source, R.id.unapp_btn, "field 'unappBtn' and method 'onViewClicked'");
    target.unappBtn = Utils.castView(view, R.id.unapp_btn, "field 'unappBtn'", Button.class);
    unappBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnAppActivity target = this.target;
    // Guards against a second unbind. The target is nulled next, so any later call reaches this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTLRl = null;
    target.aTLName = null;
    target.unAppRv = null;
    target.unappSum = null;
    target.clearSuccessImg = null;
    target.clearSuccessTv = null;
    target.clearSuccessDayTv = null;
    target.clearSuccessHistoryTv = null;
    target.clearSuccessLl = null;
    target.clearSuccessRv = null;
    target.unappBtn = null;

    // The listeners capture the activity, so they are cleared to drop those references from the
    // views.
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
    unappSumView.setOnClickListener(null);
    unappSumView = null;
    unappBtnView.setOnClickListener(null);
    unappBtnView = null;
  }
}
