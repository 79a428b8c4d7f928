/*
 * Connects VideoActivity to its layout. The constructor finds each required view by id under a
 * root view and stores it in the activity's matching field. It attaches debouncing click listeners
 * that forward the header, select-all and delete views to onViewClicked. unbind clears those
 * fields and listeners, and may run only once.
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

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View aTLRlView;

  private View videoSumView;

  private View videoBtnView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the activity's whole view
   * tree.
   */
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent from the layout; the description string goes into
   * that error message.
   */
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    aTLRlView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_sum, "field 'videoSum' and method 'onViewClicked'");
    target.videoSum = Utils.castView(view, R.id.video_sum, "field 'videoSum'", TextView.class);
    videoSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
    target.videoRv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'videoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.video_btn, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(view, R.id.video_btn, "field 'videoBtn'", Button.class);
    videoBtnView = view;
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
    VideoActivity target = this.target;
    // A second call throws, since target is nulled on the first one below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTLRl = null;
    target.aTLName = null;
    target.videoSum = null;
    target.videoRl = null;
    target.videoRv = null;
    target.videoBtn = null;
    target.clearSuccessImg = null;
    target.clearSuccessTv = null;
    target.clearSuccessDayTv = null;
    target.clearSuccessHistoryTv = null;
    target.clearSuccessLl = null;
    target.clearSuccessRv = null;

    // Removing the listeners drops their reference to the activity, so the views no longer hold it
    // after unbind.
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
    videoSumView.setOnClickListener(null);
    videoSumView = null;
    videoBtnView.setOnClickListener(null);
    videoBtnView = null;
  }
}
