/*
 * Connects AppActivity's four view fields to views looked up by id. It routes clicks on the back
 * area and the uninstall button to the activity's onViewClicked. The two clickable views are kept
 * so that unbind can remove their listeners as well as null the fields.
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

public class AppActivity_ViewBinding implements Unbinder {
  private AppActivity target;

  private View aTLRlView;

  private View appBtnView;

  public AppActivity_ViewBinding(AppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous click listeners below can refer to it.
   */
  public AppActivity_ViewBinding(final AppActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    aTLRlView = view;
    // DebouncingOnClickListener forwards to doClick and drops clicks that arrive in quick
    // succession, so a fast double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    target.appRv = Utils.findRequiredViewAsType(source, R.id.app_rv, "field 'appRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_btn, "field 'appBtn' and method 'onViewClicked'");
    target.appBtn = Utils.castView(view, R.id.app_btn, "field 'appBtn'", Button.class);
    appBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTLRl = null;
    target.aTLName = null;
    target.appRv = null;
    target.appBtn = null;

    // Detaching the listeners drops their reference to the activity through target.
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
    appBtnView.setOnClickListener(null);
    appBtnView = null;
  }
}
