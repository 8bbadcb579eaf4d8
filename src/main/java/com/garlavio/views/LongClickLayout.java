/*
 * A LinearLayout that hands every touch action to the default handling, a null event included. On
 * UP or CANCEL it also clears longPressActive and lets the parent intercept touches again, but
 * only when that public flag is set; the shown code only ever clears it.
 */
package com.garlavio.views;

import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class LongClickLayout extends LinearLayout {
    public boolean longPressActive;

    public interface OnLongClickLayoutListener {
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Integer action = motionEvent == null ? null : Integer.valueOf(motionEvent.getAction());
        if (action != null) {
            if (action.intValue() == MotionEvent.ACTION_DOWN) {
                return super.onTouchEvent(motionEvent);
            }
            if (action.intValue() == MotionEvent.ACTION_MOVE) {
                return this.longPressActive ? super.onTouchEvent(motionEvent) : super.onTouchEvent(motionEvent);
            }
            if (action.intValue() == MotionEvent.ACTION_CANCEL || action.intValue() == MotionEvent.ACTION_UP) {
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

    protected LongClickLayout() {
        super(null);
    }
}
