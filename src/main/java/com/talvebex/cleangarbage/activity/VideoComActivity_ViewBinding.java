/*
 * Connects VideoComActivity's bound fields to views in a given root and sends clicks on the
 * title-bar area to its onViewClicked; unbind undoes both. The one-argument constructor searches
 * the window's decor view, so it must run after setContentView has placed the layout. Each lookup
 * fails with an exception naming the field if the id is missing or the view has the wrong type.
 */
package com.talvebex.cleangarbage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;

public class VideoComActivity_ViewBinding implements Unbinder {
  private VideoComActivity target;

  /**
   * Kept so unbind can remove the click listener installed below.
   */
  private View view7f070019;

  @UiThread
  public VideoComActivity_ViewBinding(VideoComActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoComActivity_ViewBinding(final VideoComActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    view7f070019 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    target.aTL = Utils.findRequiredViewAsType(source, R.id.a_t_l, "field 'aTL'", RelativeLayout.class);
    target.videoComRv = Utils.findRequiredViewAsType(source, R.id.video_com_rv, "field 'videoComRv'", RecyclerView.class);
    target.videoComTv = Utils.findRequiredViewAsType(source, R.id.video_com_tv, "field 'videoComTv'", TextView.class);
    target.textTipsPath = Utils.findRequiredViewAsType(source, R.id.text_tips_path, "field 'textTipsPath'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoComActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTLRl = null;
    target.aTLName = null;
    target.aTL = null;
    target.videoComRv = null;
    target.videoComTv = null;
    target.textTipsPath = null;

    view7f070019.setOnClickListener(null);
    view7f070019 = null;
  }
}
