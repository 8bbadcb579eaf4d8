package com.garlavio.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a scrollable child placed inside a ViewPager2 that scrolls the same way, so a drag the
 * child can still follow goes to the child and only the rest goes to the pager.
 */
public class NestedScrollableHost extends FrameLayout {
    public final int touchSlop;
    public float startX;
    public float startY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The nearest ViewPager2 above this view, or null. */
    private ViewPager2 parentPager() {
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof ViewPager2)) {
            parent = parent.getParent();
        }
        return parent instanceof ViewPager2 ? (ViewPager2) parent : null;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canChildScroll(int orientation, float delta) {
        View child = child();
        if (child == null) {
            return false;
        }
        int direction = delta < 0 ? 1 : -1;
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return child.canScrollHorizontally(direction);
        }
        return child.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        handleInterceptTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    private void handleInterceptTouchEvent(MotionEvent event) {
        ViewPager2 pager = parentPager();
        if (pager == null) {
            return;
        }
        int orientation = pager.getOrientation();
        // Nothing to share when the child cannot scroll along the pager's axis at all.
        if (!canChildScroll(orientation, -1.0f) && !canChildScroll(orientation, 1.0f)) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.startX = event.getX();
            this.startY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - this.startX;
            float dy = event.getY() - this.startY;
            boolean horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            float scaledDx = Math.abs(dx) * (horizontal ? 0.5f : 1.0f);
            float scaledDy = Math.abs(dy) * (horizontal ? 1.0f : 0.5f);
            if (scaledDx > this.touchSlop || scaledDy > this.touchSlop) {
                if (horizontal == (scaledDy > scaledDx)) {
                    // A drag across the pager's axis: neither the pager nor this host takes it.
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Along the pager's axis: the child keeps it while it can still scroll.
                    getParent().requestDisallowInterceptTouchEvent(canChildScroll(orientation, horizontal ? dx : dy));
                }
            }
        }
    }
}
