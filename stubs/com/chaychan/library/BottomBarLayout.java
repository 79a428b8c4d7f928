/*
 * Stand-in for chaychan's BottomBarLayout (not served here): a bottom tab bar whose children are
 * the tabs of a ViewPager's pages, in order.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class BottomBarLayout extends LinearLayout {

    private ViewPager mViewPager;
    private boolean mSmoothScroll;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A tap on item i shows page i; the item of the shown page is the selected one.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position, mSmoothScroll);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the selected flag changes in this stub; the library's items also swap their
            // icon and text colour.
            getChildAt(i).setSelected(i == position);
        }
    }
}
