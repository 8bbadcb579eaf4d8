/*
 * Provides a plain FrameLayout container that layout XML can inflate; it adds no drawing, state or
 * listeners. Constructors chain from two to three to four arguments, filling missing style values
 * with 0, and only the four-argument one calls FrameLayout.
 */
package com.garlavio.base.networkerror;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class NetWorkErrorLayout extends FrameLayout {
    public NetWorkErrorLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public NetWorkErrorLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public NetWorkErrorLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
