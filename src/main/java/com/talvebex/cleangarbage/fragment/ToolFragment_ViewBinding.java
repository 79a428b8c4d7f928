/*
 * Connects the ToolFragment layout to the fragment. The constructor looks up each required view in
 * the inflated tree, writes seven tiles and the title label into the fragment's fields, and
 * attaches a debouncing click listener to nine views that forwards to onViewClicked. Views that
 * carry a listener are also kept in this object's own fields so unbind can reach them later.
 * unbind reverses this work once, clearing the fragment's fields and the listeners, and throws on
 * a second call.
 */
package com.talvebex.cleangarbage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvebex.cleangarbage.R;

public class ToolFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  private ToolFragment target;

  /**
   * Only views with a click listener are stored, so unbind can detach them; fragmentName needs no
   * entry because it has no listener.
   */
  private View apkClearView;
  private View imgClearView;
  private View musicClearView;
  private View videoClearView;
  private View docClearView;
  private View ysbClearView;
  private View toolBigLlView;
  private View comVideoView;
  private View comImgView;

  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the description string
    // is what names the missing field or method in that error.
    view = Utils.findRequiredView(source, R.id.apk_clear, "field 'apkClear' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before the assignment and fails with
    // the field name otherwise.
    target.apkClear = Utils.castView(view, R.id.apk_clear, "field 'apkClear'", LinearLayout.class);
    apkClearView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start the
    // same activity twice; doClick passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", LinearLayout.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_clear, "field 'musicClear' and method 'onViewClicked'");
    target.musicClear = Utils.castView(view, R.id.music_clear, "field 'musicClear'", LinearLayout.class);
    musicClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_clear, "field 'videoClear' and method 'onViewClicked'");
    target.videoClear = Utils.castView(view, R.id.video_clear, "field 'videoClear'", LinearLayout.class);
    videoClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_clear, "field 'docClear' and method 'onViewClicked'");
    target.docClear = Utils.castView(view, R.id.doc_clear, "field 'docClear'", LinearLayout.class);
    docClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysb_clear, "field 'ysbClear' and method 'onViewClicked'");
    target.ysbClear = Utils.castView(view, R.id.ysb_clear, "field 'ysbClear'", LinearLayout.class);
    ysbClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_big_ll, "field 'toolBigLl' and method 'onViewClicked'");
    target.toolBigLl = Utils.castView(view, R.id.tool_big_ll, "field 'toolBigLl'", LinearLayout.class);
    toolBigLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title label has no click handler, so it is looked up and type-checked in one step and
    // not kept for unbind.
    target.fragmentName = Utils.findRequiredViewAsType(source, R.id.fragment_name, "field 'fragmentName'", TextView.class);
    // com_video and com_img have no field in the fragment, only a listener, so the lookup message
    // names the method alone.
    view = Utils.findRequiredView(source, R.id.com_video, "method 'onViewClicked'");
    comVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.com_img, "method 'onViewClicked'");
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
    ToolFragment target = this.target;
    // A second unbind call fails here instead of reaching the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any repeated call sees null and throws.
    this.target = null;

    target.apkClear = null;
    target.imgClear = null;
    target.musicClear = null;
    target.videoClear = null;
    target.docClear = null;
    target.ysbClear = null;
    target.toolBigLl = null;
    target.fragmentName = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment, so
    // a retained view no longer keeps the fragment reachable.
    apkClearView.setOnClickListener(null);
    apkClearView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    musicClearView.setOnClickListener(null);
    musicClearView = null;
    videoClearView.setOnClickListener(null);
    videoClearView = null;
    docClearView.setOnClickListener(null);
    docClearView = null;
    ysbClearView.setOnClickListener(null);
    ysbClearView = null;
    toolBigLlView.setOnClickListener(null);
    toolBigLlView = null;
    comVideoView.setOnClickListener(null);
    comVideoView = null;
    comImgView.setOnClickListener(null);
    comImgView = null;
  }
}
