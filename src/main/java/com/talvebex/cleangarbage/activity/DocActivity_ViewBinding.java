/*
 * Binds DocActivity's views from a root view into the activity's fields, and attaches click
 * listeners to three of them. Each field is looked up by id and cast to the declared widget type.
 * The header row, the `doc_sum` label and the `doc_btn` button all route taps to the same
 * `target.onViewClicked`, which tells them apart by view id. `unbind` undoes both the field
 * assignments and the listeners, and it may run only once.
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

public class DocActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`, which clears it and uses the null as its guard
   * against a second call.
   */
  private DocActivity target;

  /**
   * The three clickable views are kept apart from the target's fields so `unbind` can still detach
   * their listeners after those fields are nulled.
   */
  private View aTLRlView;

  private View docSumView;

  private View docBtnView;

  /**
   * Uses the window's decor view as the search root. The layout must already be set, because each
   * required lookup fails when its id is not found.
   */
  public DocActivity_ViewBinding(DocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocActivity_ViewBinding(final DocActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is fetched first because it serves three purposes: it is cast into the field,
    // kept for `unbind`, and given a listener.
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    aTLRlView = view;
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // being handled. It then forwards the tapped view so `onViewClicked` can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doc_sum, "field 'docSum' and method 'onViewClicked'");
    target.docSum = Utils.castView(view, R.id.doc_sum, "field 'docSum'", TextView.class);
    docSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.docRl = Utils.findRequiredViewAsType(source, R.id.doc_rl, "field 'docRl'", RelativeLayout.class);
    target.docRv = Utils.findRequiredViewAsType(source, R.id.doc_rv, "field 'docRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.doc_btn, "field 'docBtn' and method 'onViewClicked'");
    target.docBtn = Utils.castView(view, R.id.doc_btn, "field 'docBtn'", Button.class);
    docBtnView = view;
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
  }

  @Override
  public void unbind() {
    DocActivity target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTLRl = null;
    target.aTLName = null;
    target.docSum = null;
    target.docRl = null;
    target.docRv = null;
    target.docBtn = null;
    target.clearSuccessImg = null;
    target.clearSuccessTv = null;
    target.clearSuccessDayTv = null;
    target.clearSuccessHistoryTv = null;
    target.clearSuccessLl = null;
    target.clearSuccessRv = null;

    // Detaching the listeners stops the retained views from calling back into an activity whose
    // fields are now null.
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
    docSumView.setOnClickListener(null);
    docSumView = null;
    docBtnView.setOnClickListener(null);
    docBtnView = null;
  }
}
