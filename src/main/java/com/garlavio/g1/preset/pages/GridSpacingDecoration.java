package com.garlavio.g1.preset.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/* Two-column spacing: wide outer edges, narrow gap between columns. */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Items alternate columns by adapter position: even positions sit on the left, odd on the
     * right.
     */
    public final int bottomSpacing = DimensionUtilsKt.dpToPx(28);
    public final int edgeSpacing = DimensionUtilsKt.dpToPx(16);
    public final int innerSpacing = DimensionUtilsKt.dpToPx(6);

    /** With the first row's 16dp top gap and a 12dp gap below each item (the grid of another version). */
    public final boolean firstRowTop;

    public GridSpacingDecoration() {
        this(false);
    }

    public GridSpacingDecoration(boolean firstRowTop) {
        this.firstRowTop = firstRowTop;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Example: position 4 gets 16dp left and 6dp right; position 5 gets 6dp left and 16dp
        // right, giving a 12dp gap between columns.
        if (recyclerView.getChildAdapterPosition(view) % 2 == 0) {
            rect.left = this.edgeSpacing;
            rect.right = this.innerSpacing;
        } else {
            rect.left = this.innerSpacing;
            rect.right = this.edgeSpacing;
        }
        // Every item gets the same 28dp gap below it, including the last row.
        rect.bottom = this.bottomSpacing;
        if (firstRowTop) {
            // Only the first row, positions 0 and 1, gets 16dp on top.
            int position = recyclerView.getChildAdapterPosition(view);
            rect.top = position < 2 ? this.edgeSpacing : 0;
            rect.bottom = DimensionUtilsKt.dpToPx(12);
        }
    }
}
