/*
 * Spaces the items of a two-column RecyclerView grid: the first row gets 20dp on top, every item
 * gets 12dp below, and each column gets 16dp on its outer side and 6dp toward the other column.
 */
package com.garlavio.flowkey.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override  // androidx.recyclerview.widget.RecyclerView$ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Even adapter positions form the left column and odd ones the right; for example,
        // position 3 gives column 1, top 0, left 6dp and right 16dp.
        int column = position % 2;
        // Positions 0 and 1 make up the first row and are the only items with top spacing.
        if(position < 2) {
            outRect.top = DimensionUtilsKt.dpToPx(20);
        }
        else {
            outRect.top = 0;
        }
        Integer innerSpacing = 6;
        Integer outerSpacing = 16;
        outRect.bottom = DimensionUtilsKt.dpToPx(12);
        if(column == 0) {
            outRect.left = DimensionUtilsKt.dpToPx(outerSpacing);
            outRect.right = DimensionUtilsKt.dpToPx(innerSpacing);
            return;
        }
        outRect.left = DimensionUtilsKt.dpToPx(innerSpacing);
        outRect.right = DimensionUtilsKt.dpToPx(outerSpacing);
    }
}
