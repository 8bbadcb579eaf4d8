/*
 * Gives one lazy-grid item a span of two cells. span produces the span as a raw long, and invoke
 * turns that long into a GridItemSpan object for callers that use the generic function type.
 */
package com.garlavio.user.pages;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorSpan extends Lambda<GridItemSpan> implements Function1<LazyGridItemSpanScope, GridItemSpan> {
    public static final ErrorSpan INSTANCE = new ErrorSpan();

    public ErrorSpan() {
        super(1);
    }

    public final long span(LazyGridItemSpanScope lazyGridItemSpanScope) {
        // A null scope fails here with the Kotlin null-parameter exception, before any span is
        // built.
        Intrinsics.checkNotNullParameter(lazyGridItemSpanScope, "$this$item");
        return LazyGridSpanKt.GridItemSpan(2);
    }

    @Override
    public GridItemSpan invoke(LazyGridItemSpanScope lazyGridItemSpanScope) {
        try {
            // box-impl is looked up by name on each call. A failed lookup or call is rethrown
            // unchecked as IllegalStateException.
            return (GridItemSpan) GridItemSpan.class.getMethod("box-impl", long.class).invoke(null, span(lazyGridItemSpanScope));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
