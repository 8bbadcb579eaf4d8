/*
 * HorizontalScrollView whose user scrolling can be switched off, either from code or by the first
 * attribute in StyleableIds.horizontalScrollViewAttrs. Scrolling is on by default.
 */
package com.garlavio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.di.StyleableIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 可以关闭滑动的HorizontalScrollView
 */
public final class YYHorizontalScrollView extends HorizontalScrollView {
    public boolean enableScroll;

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // When scrolling is disabled, the touch is reported as consumed without calling super, so
        // dragging never scrolls the view.
        return this.enableScroll ? super.onTouchEvent(motionEvent) : true;
    }

    public final void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }
    public YYHorizontalScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Enabled by default; with no attributes or a null context it stays on.
        this.enableScroll = true;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context != null ? context.obtainStyledAttributes(attributeSet, StyleableIds.horizontalScrollViewAttrs) : null;
            if (obtainStyledAttributes != null) {
                this.enableScroll = obtainStyledAttributes.getBoolean(0, true);
            }
            if (obtainStyledAttributes != null) {
                obtainStyledAttributes.recycle();
            }
        }
    }

    public YYHorizontalScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attributeSet with null, and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public YYHorizontalScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
