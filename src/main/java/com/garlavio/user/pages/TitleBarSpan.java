/*
 * Supplies the two-cell span for the grid's placeholder item. span builds the span as a raw long,
 * and invoke wraps it in a GridItemSpan object for callers of the generic function type.
 */
package com.garlavio.user.pages;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleBarSpan extends Lambda<GridItemSpan> implements Function1<LazyGridItemSpanScope, GridItemSpan> {
    public static final TitleBarSpan INSTANCE = new TitleBarSpan();

    public TitleBarSpan() {
        super(1);
    }

    public final long span(LazyGridItemSpanScope lazyGridItemSpanScope) {
        // A null scope fails here with the Kotlin null-parameter exception.
        Intrinsics.checkNotNullParameter(lazyGridItemSpanScope, "$this$item");
        return LazyGridSpanKt.GridItemSpan(2);
    }

    @Override
    public GridItemSpan invoke(LazyGridItemSpanScope lazyGridItemSpanScope) {
        try {
            // The boxing method is found by name on every call. Any reflection failure is rethrown
            // unchecked as IllegalStateException.
            return (GridItemSpan) GridItemSpan.class.getMethod("box-impl", long.class).invoke(null, span(lazyGridItemSpanScope));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
