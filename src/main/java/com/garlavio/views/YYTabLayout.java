package com.garlavio.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A [TabLayout] that allows the tab selection to be cancelled by a callback.
 */
public final class YYTabLayout extends TabLayout {
    public OnBeforeSelectTabListener beforeSelectCallback;

    /**
     * A callback to be invoked when tab selection happens. Return false to prevent the tab from being selected.
     */
    public interface OnBeforeSelectTabListener {
        boolean onBeforeSelect(Tab tab);
    }

    /**
     * Runs the before-select callback first; a false result returns before the base method, so the
     * tab is not selected.
     */
    @Override // com.google.android.material.tabs.TabLayout
    public void selectTab(TabLayout.Tab tab) {
        OnBeforeSelectTabListener onBeforeSelectTabListener = this.beforeSelectCallback;
        // The second null check repeats the first and has no effect.
        if (onBeforeSelectTabListener != null && onBeforeSelectTabListener != null && !onBeforeSelectTabListener.onBeforeSelect(tab)) {
            return;
        }
        // With no callback set, selection always goes through.
        super.selectTab(tab);
    }

    /**
     * Setter for a callback to be invoked when tab selection happens.
     */
    public final void setOnBeforeSelectTabCallback(OnBeforeSelectTabListener onBeforeSelectTabListener) {
        Intrinsics.checkNotNullParameter(onBeforeSelectTabListener, "callback");
        this.beforeSelectCallback = onBeforeSelectTabListener;
    }

    public YYTabLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public YYTabLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask drops attributeSet, bit 4 forces defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public YYTabLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
