/*
 * Declares a FrameLayout with no behavior beyond construction, for inflating from layout XML. The
 * two-argument inflation constructor passes 0 for both the default style attribute and the default
 * style resource, so every constructor ends in the four-argument FrameLayout call.
 */
package com.garlavio.base.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingLayout extends FrameLayout {
    public LoadingLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LoadingLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LoadingLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
