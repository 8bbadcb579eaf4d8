/*
 * Turns the horizontal seek bar upright: measuring and size changes swap width and height, onDraw
 * rotates the canvas, and touches map vertical position to progress with the top at the maximum.
 * Listener callbacks come from this class through onProgressRefresh and the tracking helpers.
 * During a touch it asks any enclosing ScrollView or NestedScrollView not to intercept, so
 * dragging does not scroll the page.
 */
package com.garlavio.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class YYVerticalSeekBar extends AppCompatSeekBar {

    public OnSeekBarChangeListener listener;
    /**
     * Holds the drawable last given to setThumb; while null, onProgressRefresh skips thumb
     * positioning.
     */
    public Drawable thumb;

    public YYVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void requestParentNoIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class sees the bar's length as its width.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The base measured with swapped specs, so swapping its result back gives this view's real
        // size.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onProgressRefresh((float) getProgress() / getMax(), true);
    }

    @Override
    public void setProgress(int progress, boolean fromUser) {
        super.setProgress(progress, fromUser);
        onProgressRefresh((float) getProgress() / getMax(), true);
    }

    public void onProgressRefresh(float scale, boolean fromUser) {
        Drawable thumb1 = this.thumb;
        if (thumb1 != null) {
            setThumbPos(getHeight(), thumb1, scale, Integer.MIN_VALUE);
            invalidate();
        }
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), fromUser);
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        // Kept here and not passed to the base class, so each callback comes from this class.
        this.listener = onSeekBarChangeListener;
    }

    @Nullable
    public View findScrollParent(@Nullable View view) {
        if (view == null) return null;
        ViewParent parent = view.getParent();
        if (parent == null) return null;

        if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
            return (View) parent;
        } else if (parent instanceof View) {
            return findScrollParent((View) parent);
        } else {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        if (!this.isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                disallowScrollParentIntercept();
                setPressed(true);
                notifyStartTracking();
                // Touch (x, y) maps to bar coordinates (height - y, x) for the thumb test; a touch
                // on the thumb leaves progress unchanged. Otherwise progress = max - max * y /
                // height: max 100, height 400, y 100 gives 75.
                if (!getThumb().getBounds().contains(getHeight() - (int) event.getY(), (int) event.getX())) {
                    setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                disallowScrollParentIntercept();
                // Also asks the immediate parent, which need not be a scroll container.
                requestParentNoIntercept();
                if (!getThumb().getBounds().contains(getHeight() - (int) event.getY(), (int) event.getX())) {
                    setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                disallowScrollParentIntercept();
                notifyStopTracking();
                setPressed(false);
                return true;
            default:
                return true;
        }
    }

    public void notifyStartTracking() {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    public void notifyStopTracking() {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    @Override
    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        super.setThumb(thumb);
    }

    public final void disallowScrollParentIntercept() {
        View scrollParent = findScrollParent(this);
        if (scrollParent instanceof ScrollView) {
            ((ScrollView) scrollParent).requestDisallowInterceptTouchEvent(true);
        } else if (scrollParent instanceof NestedScrollView) {
            ((NestedScrollView) scrollParent).requestDisallowInterceptTouchEvent(true);
        }
    }

    public final void setThumbPos(int width, @NotNull Drawable thumb1,
                             float scale, int offset) {
        int available = width - getPaddingLeft() - getPaddingRight();

        int thumbWidth = thumb1.getIntrinsicWidth();
        int thumbHeight = thumb1.getIntrinsicHeight();

        // Offset along the bar, rounded; available 300 and scale 0.5 give left 150.
        int left = (int) (scale * available + 0.5f);
        int top, bottom;
        // Integer.MIN_VALUE means no offset: the thumb keeps its current top and bottom.
        if (offset == Integer.MIN_VALUE) {
            Rect old = thumb1.getBounds();
            top = old.top;
            bottom = old.bottom;
        } else {
            top = offset;
            bottom = top + thumbHeight;
        }
        int right = left + thumbWidth;

        Rect newRect = new Rect(left, top, right, bottom);
        thumb1.setBounds(newRect);
    }

    // the horizontal bar is drawn rotated so it runs bottom to top
    @Override
    public void onDraw(@NotNull Canvas canvas) {
        // With rotate(-90) then translate(-height, 0), bar point (u, v) lands at view (v, height -
        // u), so the bar's start is at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }
}
