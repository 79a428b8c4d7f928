/*
 * Binds the views of an ImageComActivity to its six fields, sends clicks on four of them to its
 * onViewClicked, and later releases them. The constructor finds each id under the source view,
 * casts the view and assigns it, and keeps the clickable views in private fields. unbind may run
 * once after construction: it nulls the activity fields and removes those four listeners. The four
 * ids match the cases of the activity's onViewClicked switch.
 */
package com.talvebex.cleangarbage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;

public class ImageComActivity_ViewBinding implements Unbinder {
  private ImageComActivity target;

  private View aTLRlView;

  private View imgExhibitionView;

  private View ordinaryCompressView;

  private View seniorCompressView;

  public ImageComActivity_ViewBinding(ImageComActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ImageComActivity_ViewBinding(final ImageComActivity target, View source) {
    this.target = target;

    View view;
    // Here the back row is also held in an activity field, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    aTLRlView = view;
    // Each listener hands the clicked view to onViewClicked, which chooses its branch by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_exhibition, "field 'imgExhibition' and method 'onViewClicked'");
    target.imgExhibition = Utils.castView(view, R.id.img_exhibition, "field 'imgExhibition'", ImageView.class);
    imgExhibitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordinary_compress, "field 'ordinaryCompress' and method 'onViewClicked'");
    target.ordinaryCompress = Utils.castView(view, R.id.ordinary_compress, "field 'ordinaryCompress'", Button.class);
    ordinaryCompressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.senior_compress, "field 'seniorCompress' and method 'onViewClicked'");
    target.seniorCompress = Utils.castView(view, R.id.senior_compress, "field 'seniorCompress'", Button.class);
    seniorCompressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTipsPath = Utils.findRequiredViewAsType(source, R.id.text_tips_path, "field 'textTipsPath'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageComActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTLRl = null;
    target.aTLName = null;
    target.imgExhibition = null;
    target.ordinaryCompress = null;
    target.seniorCompress = null;
    target.textTipsPath = null;

    // The stored views let the listeners be removed after the activity's own references are gone.
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
    imgExhibitionView.setOnClickListener(null);
    imgExhibitionView = null;
    ordinaryCompressView.setOnClickListener(null);
    ordinaryCompressView = null;
    seniorCompressView.setOnClickListener(null);
    seniorCompressView = null;
  }
}
