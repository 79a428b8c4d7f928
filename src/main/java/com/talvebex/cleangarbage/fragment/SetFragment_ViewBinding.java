/*
 * ButterKnife binding for SetFragment. The constructor finds the yjfk, yszc and yhxy views, stores
 * them on the fragment and forwards their debounced clicks to onViewClicked, then finds the two
 * text views without listeners. unbind nulls the fragment fields, detaches the three listeners and
 * refuses a second call.
 */
package com.talvebex.cleangarbage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null marks the binding as already cleared.
   */
  private SetFragment target;

  private View yjfkView;
  private View yszcView;
  private View yhxyView;

  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // If a view is missing from source, findRequiredView throws with the quoted field and method
    // names, so a layout mismatch surfaces when the fragment binds.
    view = Utils.findRequiredView(source, R.id.yjfk, "field 'yjfk' and method 'onViewClicked'");
    target.yjfk = Utils.castView(view, R.id.yjfk, "field 'yjfk'", LinearLayout.class);
    yjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", LinearLayout.class);
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onViewClicked'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", LinearLayout.class);
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views need only find-and-cast, so no extra reference is kept for unbind.
    target.setXieyiName = Utils.findRequiredViewAsType(source, R.id.set_xieyi_name, "field 'setXieyiName'", TextView.class);
    target.fragmentName = Utils.findRequiredViewAsType(source, R.id.fragment_name, "field 'fragmentName'", TextView.class);
  }

  @Override
  public void unbind() {
    SetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yjfk = null;
    target.yszc = null;
    target.yhxy = null;
    target.setXieyiName = null;
    target.fragmentName = null;

    // Detaching the listeners lets the framework keep these views without keeping the fragment
    // reachable through onViewClicked.
    yjfkView.setOnClickListener(null);
    yjfkView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
  }
}
