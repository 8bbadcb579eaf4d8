package com.garlavio.user.pages;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Grid span for the trailing spacer item; two columns keep the spacer on its own row below the
 * last option cell.
 */
public final class FooterSpan extends Lambda<GridItemSpan> implements Function1<LazyGridItemSpanScope, GridItemSpan> {
    public static final FooterSpan INSTANCE = new FooterSpan();

    public FooterSpan() {
        super(1);
    }

    /**
     * Returns the unboxed two-column span; invoke boxes it.
     */
    public final long span(LazyGridItemSpanScope lazyGridItemSpanScope) {
        Intrinsics.checkNotNullParameter(lazyGridItemSpanScope, "$this$item");
        return LazyGridSpanKt.GridItemSpan(2);
    }

    @Override
    public GridItemSpan invoke(LazyGridItemSpanScope lazyGridItemSpanScope) {
        try {
            return (GridItemSpan) GridItemSpan.class.getMethod("box-impl", long.class).invoke(null, span(lazyGridItemSpanScope));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
