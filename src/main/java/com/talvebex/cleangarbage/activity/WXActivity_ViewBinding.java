/*
 * Connects WXActivity's bound fields to the views of its layout and routes clicks from five views
 * to the single method onViewClicked(View). The five are the title-bar area, the image, file and
 * video rows, and wxBtn. The clicked view is passed through, so the activity tells the sources
 * apart by that argument. Views are found in the given root, or, for the one-argument constructor,
 * in the window's decor view, which therefore needs setContentView to have run. unbind clears
 * every field and detaches the five listeners, and calling it twice throws.
 */
package com.talvebex.cleangarbage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;

public class WXActivity_ViewBinding implements Unbinder {
  private WXActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener; views
   * without a listener need no such reference.
   */
  private View view7f070019;

  private View view7f0702d8;

  private View view7f0702d2;

  private View view7f0702e3;

  private View view7f0702d0;

  @UiThread
  public WXActivity_ViewBinding(WXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXActivity_ViewBinding(final WXActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field if the id is not in the layout,
    // and castView does the same if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    view7f070019 = view;
    // Debouncing drops a second click that comes too soon after the first, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here the title-bar area, so onViewClicked can branch on it.
        target.onViewClicked(p0);
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    target.wxHuancSize = Utils.findRequiredViewAsType(source, R.id.wx_huanc_size, "field 'wxHuancSize'", TextView.class);
    target.wxHuancCb = Utils.findRequiredViewAsType(source, R.id.wx_Huanc_cb, "field 'wxHuancCb'", CheckBox.class);
    target.wxImgSizeTv = Utils.findRequiredViewAsType(source, R.id.wx_img_size_tv, "field 'wxImgSizeTv'", TextView.class);
    target.wxImgCb = Utils.findRequiredViewAsType(source, R.id.wx_img_cb, "field 'wxImgCb'", CheckBox.class);
    // The image row is both a field and a click source, like the file and video rows and wxBtn
    // below.
    view = Utils.findRequiredView(source, R.id.wx_img_ll, "field 'wxImgLl' and method 'onViewClicked'");
    target.wxImgLl = Utils.castView(view, R.id.wx_img_ll, "field 'wxImgLl'", LinearLayout.class);
    view7f0702d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxImgRv = Utils.findRequiredViewAsType(source, R.id.wx_img_rv, "field 'wxImgRv'", RecyclerView.class);
    target.wxFileSizeTv = Utils.findRequiredViewAsType(source, R.id.wx_file_size_tv, "field 'wxFileSizeTv'", TextView.class);
    target.wxFileCb = Utils.findRequiredViewAsType(source, R.id.wx_file_cb, "field 'wxFileCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wx_file_ll, "field 'wxFileLl' and method 'onViewClicked'");
    target.wxFileLl = Utils.castView(view, R.id.wx_file_ll, "field 'wxFileLl'", LinearLayout.class);
    view7f0702d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxFileRv = Utils.findRequiredViewAsType(source, R.id.wx_file_rv, "field 'wxFileRv'", RecyclerView.class);
    target.wxVideoSizeTv = Utils.findRequiredViewAsType(source, R.id.wx_video_size_tv, "field 'wxVideoSizeTv'", TextView.class);
    target.wxVideoCb = Utils.findRequiredViewAsType(source, R.id.wx_video_cb, "field 'wxVideoCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wx_video_ll, "field 'wxVideoLl' and method 'onViewClicked'");
    target.wxVideoLl = Utils.castView(view, R.id.wx_video_ll, "field 'wxVideoLl'", LinearLayout.class);
    view7f0702e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxVideoRv = Utils.findRequiredViewAsType(source, R.id.wx_video_rv, "field 'wxVideoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wx_btn, "field 'wxBtn' and method 'onViewClicked'");
    target.wxBtn = Utils.castView(view, R.id.wx_btn, "field 'wxBtn'", Button.class);
    view7f0702d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only looked up and cast, and none of them gets a listener.
    // clearSuccessRv is checked as a RelativeLayout, not a RecyclerView, so the layout must use
    // that type for that id.
    target.clearSuccessImg = Utils.findRequiredViewAsType(source, R.id.clear_success_img, "field 'clearSuccessImg'", ImageView.class);
    target.clearSuccessTv = Utils.findRequiredViewAsType(source, R.id.clear_success_tv, "field 'clearSuccessTv'", TextView.class);
    target.clearSuccessDayTv = Utils.findRequiredViewAsType(source, R.id.clear_success_day_tv, "field 'clearSuccessDayTv'", TextView.class);
    target.clearSuccessHistoryTv = Utils.findRequiredViewAsType(source, R.id.clear_success_history_tv, "field 'clearSuccessHistoryTv'", TextView.class);
    target.clearSuccessLl = Utils.findRequiredViewAsType(source, R.id.clear_success_ll, "field 'clearSuccessLl'", LinearLayout.class);
    target.clearSuccessRv = Utils.findRequiredViewAsType(source, R.id.clear_success_rv, "field 'clearSuccessRv'", RelativeLayout.class);
    target.wxSv = Utils.findRequiredViewAsType(source, R.id.wx_sv, "field 'wxSv'", ScrollView.class);
    target.wxImgLlImgDb = Utils.findRequiredViewAsType(source, R.id.wx_img_ll_img_db, "field 'wxImgLlImgDb'", ImageView.class);
    target.wxFileLlImgDb = Utils.findRequiredViewAsType(source, R.id.wx_file_ll_img_db, "field 'wxFileLlImgDb'", ImageView.class);
    target.wxVideoLlImgDb = Utils.findRequiredViewAsType(source, R.id.wx_video_ll_img_db, "field 'wxVideoLlImgDb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds these views after unbinding.
    target.aTLRl = null;
    target.aTLName = null;
    target.wxHuancSize = null;
    target.wxHuancCb = null;
    target.wxImgSizeTv = null;
    target.wxImgCb = null;
    target.wxImgLl = null;
    target.wxImgRv = null;
    target.wxFileSizeTv = null;
    target.wxFileCb = null;
    target.wxFileLl = null;
    target.wxFileRv = null;
    target.wxVideoSizeTv = null;
    target.wxVideoCb = null;
    target.wxVideoLl = null;
    target.wxVideoRv = null;
    target.wxBtn = null;
    target.clearSuccessImg = null;
    target.clearSuccessTv = null;
    target.clearSuccessDayTv = null;
    target.clearSuccessHistoryTv = null;
    target.clearSuccessLl = null;
    target.clearSuccessRv = null;
    target.wxSv = null;
    target.wxImgLlImgDb = null;
    target.wxFileLlImgDb = null;
    target.wxVideoLlImgDb = null;

    // Each stored view loses its listener, so clicks after unbinding no longer reach the activity.
    view7f070019.setOnClickListener(null);
    view7f070019 = null;
    view7f0702d8.setOnClickListener(null);
    view7f0702d8 = null;
    view7f0702d2.setOnClickListener(null);
    view7f0702d2 = null;
    view7f0702e3.setOnClickListener(null);
    view7f0702e3 = null;
    view7f0702d0.setOnClickListener(null);
    view7f0702d0 = null;
  }
}
