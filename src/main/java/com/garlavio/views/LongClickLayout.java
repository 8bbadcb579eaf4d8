package com.garlavio.views;

import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Clears the disallow-intercept flag on UP or CANCEL if longPressActive was set. No shown code
 * sets that flag to true.
 */
public final class LongClickLayout extends LinearLayout {
    public boolean longPressActive;

    public interface OnLongClickLayoutListener {
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Integer action = motionEvent == null ? null : Integer.valueOf(motionEvent.getAction());
        if (action != null) {
            if (action.intValue() == 0) {
                return super.onTouchEvent(motionEvent);
            }
            if (action.intValue() == 2) {
                // Both branches do the same thing.
                return this.longPressActive ? super.onTouchEvent(motionEvent) : super.onTouchEvent(motionEvent);
            }
            if (action.intValue() == 3 || action.intValue() == 1) {
                // On release, let the parent intercept touches again.
                if (this.longPressActive) {
                    this.longPressActive = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(motionEvent);
                }
                return super.onTouchEvent(motionEvent);
            }
            return super.onTouchEvent(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setOnLongClickLayoutListener(OnLongClickLayoutListener onLongClickLayoutListener) {
        // The listener is not kept.
    }

    /**
     * This passes a null context to LinearLayout.
     */
    protected LongClickLayout() {
        super(null);
    }
}
