/*
 * ButterKnife binding for HomeFragment. The constructor looks up five required views, casts each
 * to its field type, stores it on the fragment and attaches a debouncing click listener that
 * forwards to onViewClicked. It then finds homeRoundTv without a listener. unbind clears the
 * fragment's fields and the listeners, and because it nulls the stored target it can run only
 * once.
 */
package com.talvebex.cleangarbage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.view.HomeRoundView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind treats null here as the sign of a
   * second call.
   */
  private HomeFragment target;

  /**
   * Each of these keeps a clicked view so that unbind can detach its listener after the target's
   * fields are nulled.
   */
  private View homeClearBtnView;
  private View homeWxRlView;
  private View homePhoneRlView;
  private View homeQqRlView;
  private View homeAppRlView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from source, so a
    // layout without home_clear_btn fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.home_clear_btn, "field 'homeClearBtn' and method 'onViewClicked'");
    target.homeClearBtn = Utils.castView(view, R.id.home_clear_btn, "field 'homeClearBtn'", Button.class);
    homeClearBtnView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_wx_rl, "field 'homeWxRl' and method 'onViewClicked'");
    target.homeWxRl = Utils.castView(view, R.id.home_wx_rl, "field 'homeWxRl'", RelativeLayout.class);
    homeWxRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_phone_rl, "field 'homePhoneRl' and method 'onViewClicked'");
    target.homePhoneRl = Utils.castView(view, R.id.home_phone_rl, "field 'homePhoneRl'", RelativeLayout.class);
    homePhoneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_qq_rl, "field 'homeQqRl' and method 'onViewClicked'");
    target.homeQqRl = Utils.castView(view, R.id.home_qq_rl, "field 'homeQqRl'", RelativeLayout.class);
    homeQqRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_app_rl, "field 'homeAppRl' and method 'onViewClicked'");
    target.homeAppRl = Utils.castView(view, R.id.home_app_rl, "field 'homeAppRl'", RelativeLayout.class);
    homeAppRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // homeRoundTv gets no click handler, so it is only found and cast.
    target.homeRoundTv = Utils.findRequiredViewAsType(source, R.id.home_round_tv, "field 'homeRoundTv'", HomeRoundView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeClearBtn = null;
    target.homeWxRl = null;
    target.homePhoneRl = null;
    target.homeQqRl = null;
    target.homeAppRl = null;
    target.homeRoundTv = null;

    // The listeners are removed so the views no longer lead back to the fragment through
    // onViewClicked.
    homeClearBtnView.setOnClickListener(null);
    homeClearBtnView = null;
    homeWxRlView.setOnClickListener(null);
    homeWxRlView = null;
    homePhoneRlView.setOnClickListener(null);
    homePhoneRlView = null;
    homeQqRlView.setOnClickListener(null);
    homeQqRlView = null;
    homeAppRlView.setOnClickListener(null);
    homeAppRlView = null;
  }
}
