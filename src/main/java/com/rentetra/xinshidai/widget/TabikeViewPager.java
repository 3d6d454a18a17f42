/*
 * A ViewPager with swipe paging off by default. Both touch callbacks return false unless
 * swipePageChangeEnabled is set, so the pager neither intercepts nor consumes touches, and its
 * children still receive them. Pages can still be changed from code.
 */
package com.rentetra.xinshidai.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TabikeViewPager extends ViewPager {

    private boolean swipePageChangeEnabled = false;

    public TabikeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipePageChangeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipePageChangeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    public boolean isSwipePageChangeEnabled() {
        return swipePageChangeEnabled;
    }

    /**
     * Takes effect from the next touch event; no gesture already in progress is reset.
     */
    public void setSwipePageChangeEnabled(boolean swipePageChangeEnabled) {
        this.swipePageChangeEnabled = swipePageChangeEnabled;
    }

}
