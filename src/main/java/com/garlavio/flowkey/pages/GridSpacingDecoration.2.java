/*
 * Spaces items in the two-column drum style grid. Item positions are mapped to rows and columns by
 * index: positions 0 and 1 form the first row, even positions are in the left column and odd
 * positions are in the right.
 */
package com.garlavio.flowkey.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    // Two-column grid: top gap on the first row, wider margins on the outer edges
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // NO_POSITION (-1) counts as first row because -1 < 2, and as the right column because -1
        // % 2 is -1.
        int position = recyclerView.getChildAdapterPosition(view);
        // Top is reset for every item, so a reused offsets rect does not carry over the first-row
        // gap.
        rect.top = 0;
        if (position < 2) {
            rect.top = DimensionUtilsKt.dpToPx(16);
        }
        rect.bottom = DimensionUtilsKt.dpToPx(12);
        // Inner edges get 6 dp each, making a 12 dp gap between columns; for example, position 3
        // gets left 6 and right 16 and no top gap.
        if (position % 2 == 0) {
            rect.left = DimensionUtilsKt.dpToPx(16);
            rect.right = DimensionUtilsKt.dpToPx(6);
            return;
        }
        rect.left = DimensionUtilsKt.dpToPx(6);
        rect.right = DimensionUtilsKt.dpToPx(16);
    }
}
