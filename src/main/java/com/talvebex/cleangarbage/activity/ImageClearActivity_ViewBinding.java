/*
 * Wires the views of an ImageClearActivity to its fields and its click handling, then undoes that
 * wiring. The constructor finds each view by id under the source view, casts it to the field's
 * type and assigns it to the activity. Three of the views also get a listener that passes the
 * clicked view to the activity's onViewClicked. unbind may run only once after construction: it
 * nulls the activity fields and removes those three listeners.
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

public class ImageClearActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first thing in unbind, so a null here means the bindings were already released.
   */
  private ImageClearActivity target;

  private View imgSumView;

  private View imgBtnView;

  /**
   * The a_t_l_rl view is bound for clicks only and has no activity field, so this reference is the
   * only way unbind can reach it.
   */
  private View aTLRlView;

  public ImageClearActivity_ViewBinding(ImageClearActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImageClearActivity_ViewBinding(final ImageClearActivity target, View source) {
    this.target = target;

    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    target.aTL = Utils.findRequiredViewAsType(source, R.id.a_t_l, "field 'aTL'", RelativeLayout.class);
    View view;
    // One lookup serves both the imgSum field and the listener. A missing id or a view of another
    // type makes the lookup fail instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_sum, "field 'imgSum' and method 'onViewClicked'");
    target.imgSum = Utils.castView(view, R.id.img_sum, "field 'imgSum'", TextView.class);
    imgSumView = view;
    // Each of the three debounced listeners forwards the view itself, so the shared onViewClicked
    // can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRl = Utils.findRequiredViewAsType(source, R.id.img_rl, "field 'imgRl'", RelativeLayout.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_btn, "field 'imgBtn' and method 'onViewClicked'");
    target.imgBtn = Utils.castView(view, R.id.img_btn, "field 'imgBtn'", Button.class);
    imgBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "method 'onViewClicked'");
    aTLRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageClearActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTLName = null;
    target.aTL = null;
    target.imgSum = null;
    target.imgRl = null;
    target.imgRv = null;
    target.imgBtn = null;
    target.clearSuccessImg = null;
    target.clearSuccessTv = null;
    target.clearSuccessDayTv = null;
    target.clearSuccessHistoryTv = null;
    target.clearSuccessLl = null;
    target.clearSuccessRv = null;

    // The stored views are still reachable after the activity fields are nulled, so the listeners
    // can be removed from them here.
    imgSumView.setOnClickListener(null);
    imgSumView = null;
    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
  }
}
