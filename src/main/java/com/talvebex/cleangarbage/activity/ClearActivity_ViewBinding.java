/*
 * Connects ClearActivity's view fields to the views found by id under one root view, and sends
 * clicks on five of those views to the activity's single onViewClicked method. The constructor
 * must run after the activity's layout is in place, because every lookup is required and fails
 * when an id is missing. The five views that get click listeners are also kept in fields of this
 * binding. unbind can then clear the activity's fields, remove those listeners and drop the
 * references, and it may run only once per binding.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ClearActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null, and a null value is how a
   * second unbind call is detected.
   */
  private ClearActivity target;

  /**
   * The five views that get a click listener, kept only so that unbind can remove the listener and
   * let the view go.
   */
  private View aTLRlView;
  private View clearJiasuLlView;
  private View clearHuancLlView;
  private View clearBtnView;
  private View clearUnappLlView;

  /**
   * Looks views up from the window's decor view, so setContentView must already have run or the
   * required lookups throw.
   */
  public ClearActivity_ViewBinding(ClearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Butterknife required lookup throws when the id is missing under source, and the quoted
   * text names the field or method in the error. Lookups typed with castView or
   * findRequiredViewAsType also fail when the view is not of the given class.
   */
  public ClearActivity_ViewBinding(final ClearActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    aTLRlView = view;
    // The debouncing base class drops rapid repeat clicks. The clicked view is passed on, so
    // onViewClicked can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields; they get no listener here, so unbind only needs to
    // set them to null.
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    target.clearJiasuCb = Utils.findRequiredViewAsType(source, R.id.clear_jiasu_cb, "field 'clearJiasuCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.clear_jiasu_ll, "field 'clearJiasuLl' and method 'onViewClicked'");
    target.clearJiasuLl = Utils.castView(view, R.id.clear_jiasu_ll, "field 'clearJiasuLl'", LinearLayout.class);
    clearJiasuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clearMaRv = Utils.findRequiredViewAsType(source, R.id.clear_ma_rv, "field 'clearMaRv'", RecyclerView.class);
    target.clearHuancCb = Utils.findRequiredViewAsType(source, R.id.clear_huanc_cb, "field 'clearHuancCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.clear_huanc_ll, "field 'clearHuancLl' and method 'onViewClicked'");
    target.clearHuancLl = Utils.castView(view, R.id.clear_huanc_ll, "field 'clearHuancLl'", LinearLayout.class);
    clearHuancLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clearCacheGRv = Utils.findRequiredViewAsType(source, R.id.clear_cacheG_rv, "field 'clearCacheGRv'", RecyclerView.class);
    target.clearUnappCb = Utils.findRequiredViewAsType(source, R.id.clear_unapp_cb, "field 'clearUnappCb'", CheckBox.class);
    target.clearUnappRv = Utils.findRequiredViewAsType(source, R.id.clear_unapp_rv, "field 'clearUnappRv'", RecyclerView.class);
    target.clearLoad = Utils.findRequiredViewAsType(source, R.id.clear_load, "field 'clearLoad'", AVLoadingIndicatorView.class);
    target.clearLoadTv = Utils.findRequiredViewAsType(source, R.id.clear_load_tv, "field 'clearLoadTv'", TextView.class);
    target.clearSv = Utils.findRequiredViewAsType(source, R.id.clear_sv, "field 'clearSv'", ScrollView.class);
    target.clearSize = Utils.findRequiredViewAsType(source, R.id.clear_size, "field 'clearSize'", TextView.class);
    target.clearSizeCom = Utils.findRequiredViewAsType(source, R.id.clear_size_com, "field 'clearSizeCom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onViewClicked'");
    target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", Button.class);
    clearBtnView = view;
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
    target.clearRl = Utils.findRequiredViewAsType(source, R.id.clear_rl, "field 'clearRl'", RelativeLayout.class);
    target.clearJiasuLlImgDb = Utils.findRequiredViewAsType(source, R.id.clear_jiasu_ll_img_db, "field 'clearJiasuLlImgDb'", ImageView.class);
    target.clearHuancLlImgDb = Utils.findRequiredViewAsType(source, R.id.clear_huanc_ll_img_db, "field 'clearHuancLlImgDb'", ImageView.class);
    target.clearUnappLlImgDb = Utils.findRequiredViewAsType(source, R.id.clear_unapp_ll_img_db, "field 'clearUnappLlImgDb'", ImageView.class);
    // clear_unapp_ll is bound for its click alone; the activity has no field for it, so only the
    // method is named in the lookup text.
    view = Utils.findRequiredView(source, R.id.clear_unapp_ll, "method 'onViewClicked'");
    clearUnappLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClearActivity target = this.target;
    // A second unbind on the same binding throws here instead of running on already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The 26 view fields set in the constructor are each set back to null, so the activity keeps
    // no references to the views after unbinding.
    target.aTLRl = null;
    target.aTLName = null;
    target.clearJiasuCb = null;
    target.clearJiasuLl = null;
    target.clearMaRv = null;
    target.clearHuancCb = null;
    target.clearHuancLl = null;
    target.clearCacheGRv = null;
    target.clearUnappCb = null;
    target.clearUnappRv = null;
    target.clearLoad = null;
    target.clearLoadTv = null;
    target.clearSv = null;
    target.clearSize = null;
    target.clearSizeCom = null;
    target.clearBtn = null;
    target.clearSuccessImg = null;
    target.clearSuccessTv = null;
    target.clearSuccessDayTv = null;
    target.clearSuccessHistoryTv = null;
    target.clearSuccessLl = null;
    target.clearSuccessRv = null;
    target.clearRl = null;
    target.clearJiasuLlImgDb = null;
    target.clearHuancLlImgDb = null;
    target.clearUnappLlImgDb = null;

    // Listeners are removed from the kept views before those references are dropped; after this
    // the activity is no longer reached from these views.
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
    clearJiasuLlView.setOnClickListener(null);
    clearJiasuLlView = null;
    clearHuancLlView.setOnClickListener(null);
    clearHuancLlView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    clearUnappLlView.setOnClickListener(null);
    clearUnappLlView = null;
  }
}
