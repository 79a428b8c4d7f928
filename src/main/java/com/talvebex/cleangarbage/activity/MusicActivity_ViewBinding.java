/*
 * Connects MusicActivity's annotated fields and its click method to views in its layout, following
 * the ButterKnife annotations on that class. The constructor looks up each id under a root view
 * and throws if a required view is missing or of the wrong type; it then stores each view in the
 * matching field. For the three clickable ids it also keeps the view and sets a debouncing
 * listener that forwards to onViewClicked. unbind undoes all of this: it nulls the fields, removes
 * the three listeners and drops the target, so a second call throws.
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

public class MusicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as its already-cleared marker.
     */
    private MusicActivity target;

    /**
     * Kept only so unbind can detach the click listeners set on these views.
     */
    private View aTLRlView;
    private View musicSumView;
    private View musicBtnView;

    public MusicActivity_ViewBinding(MusicActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MusicActivity_ViewBinding(final MusicActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the id is missing under
        // source.
        view = Utils.findRequiredView(source, R.id.a_t_l_rl, "field 'aTLRl' and method 'onViewClicked'");
        target.aTLRl = Utils.castView(view, R.id.a_t_l_rl, "field 'aTLRl'", RelativeLayout.class);
        aTLRlView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and then calls doClick, which passes
        // the same view to onViewClicked, where a switch on its id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and type-checked in one call.
        target.aTLName = Utils.findRequiredViewAsType(source, R.id.a_t_l_name, "field 'aTLName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.music_sum, "field 'musicSum' and method 'onViewClicked'");
        target.musicSum = Utils.castView(view, R.id.music_sum, "field 'musicSum'", TextView.class);
        musicSumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.musicRl = Utils.findRequiredViewAsType(source, R.id.music_rl, "field 'musicRl'", RelativeLayout.class);
        target.musicRv = Utils.findRequiredViewAsType(source, R.id.music_rv, "field 'musicRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.music_btn, "field 'musicBtn' and method 'onViewClicked'");
        target.musicBtn = Utils.castView(view, R.id.music_btn, "field 'musicBtn'", Button.class);
        musicBtnView = view;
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
        MusicActivity target = this.target;
        // Makes a second unbind fail instead of touching an activity whose bindings are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aTLRl = null;
        target.aTLName = null;
        target.musicSum = null;
        target.musicRl = null;
        target.musicRv = null;
        target.musicBtn = null;
        target.clearSuccessImg = null;
        target.clearSuccessTv = null;
        target.clearSuccessDayTv = null;
        target.clearSuccessHistoryTv = null;
        target.clearSuccessLl = null;
        target.clearSuccessRv = null;

        // Listeners are removed before the saved views are dropped, because once those fields are
        // null the views can no longer be reached.
        aTLRlView.setOnClickListener(null);
        aTLRlView = null;
        musicSumView.setOnClickListener(null);
        musicSumView = null;
        musicBtnView.setOnClickListener(null);
        musicBtnView = null;
    }
}
