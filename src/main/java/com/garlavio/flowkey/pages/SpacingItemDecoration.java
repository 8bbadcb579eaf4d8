/*
 * Sets horizontal spacing for RecyclerView items: every item gets a right gap, and the left gap
 * depends on the item's position.
 */
package com.garlavio.flowkey.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int itemSpacing;
    public final int edgeSpacing;

    public SpacingItemDecoration() {
        itemSpacing = DimensionUtilsKt.dpToPx(6);
        edgeSpacing = DimensionUtilsKt.dpToPx(16);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // The first item gets the wider edge spacing on its left
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = this.edgeSpacing;
        } else {
            // Every other item gets the narrow gap, including a view whose adapter position is -1
            // because it is being removed. With the same value on each right side, neighbours end
            // up separated by twice the dpToPx(6) value.
            outRect.left = this.itemSpacing;
        }

        // The last item's right edge also gets only the narrow value, not the edge value.
        outRect.right = this.itemSpacing;
    }
}
