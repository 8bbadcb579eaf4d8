/*
 * Swipe-to-refresh container themed from the app's color resources when built.
 */
package com.garlavio.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlavio.doriff.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [SwipeRefreshLayout] that uses the app's color resources for the refresh progress.
 */
public final class YYRefreshLayout extends SwipeRefreshLayout {
    public YYRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing the same color four times keeps the spinner one color through its whole cycle;
        // the circle background uses bg_dialog.
        setColorSchemeResources(R.color.button2, R.color.button2, R.color.button2, R.color.button2);
        setProgressBackgroundColorSchemeResource(R.color.bg_dialog);
    }
}
