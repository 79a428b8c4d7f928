/*
 * Generated-style binder for ImageAndVideoCompressActivity. It looks up the header row, the title
 * text and the two compression rows in a root view, and stores them in the activity's fields. The
 * header row and both compression rows get debounced listeners that forward to `onViewClicked`.
 * `unbind` nulls the fields and detaches the listeners, and it throws if called twice.
 */
package com.talvebex.cleangarbage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;

public class ImageAndVideoCompressActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the "already unbound" flag once it is set to null.
   */
  private ImageAndVideoCompressActivity target;

  /**
   * Retained so the listener can be removed in `unbind` independently of the activity's field.
   */
  private View aTLRlView;

  private View comVideoView;

  private View comImgView;

  public ImageAndVideoCompressActivity_ViewBinding(ImageAndVideoCompressActivity target) {
    // Searches from the decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ImageAndVideoCompressActivity_ViewBinding(final ImageAndVideoCompressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the failure message when `a_t_l_rl` is absent.
    view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
    target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
    aTLRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.com_video, "field 'comVideo' and method 'onViewClicked'");
    target.comVideo = Utils.castView(view, R.id.com_video, "field 'comVideo'", RelativeLayout.class);
    comVideoView = view;
    // Debounced, so a rapid double tap does not start the compression screen twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_img, "field 'comImg' and method 'onViewClicked'");
    target.comImg = Utils.castView(view, R.id.com_img, "field 'comImg'", RelativeLayout.class);
    comImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageAndVideoCompressActivity target = this.target;
    // Guards against double unbinding; state is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aTLRl = null;
    target.aTLName = null;
    target.comVideo = null;
    target.comImg = null;

    // Clears listeners after the fields, using the separately kept view references.
    aTLRlView.setOnClickListener(null);
    aTLRlView = null;
    comVideoView.setOnClickListener(null);
    comVideoView = null;
    comImgView.setOnClickListener(null);
    comImgView = null;
  }
}
