/*
 * Sets spacing around RecyclerView items that are handled as pairs (0,1), (2,3), and so on. Each
 * item gets 4dp on its left and right. Even positions get 8dp below them. The first pair, and the
 * last pair or a lone last item, get 16dp on their outer edge.
 */
package com.garlavio.flowkey.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call zeroes every offset, so the top offset stays 0 for all items.
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemSpacing = 4;
        rect.left = DimensionUtilsKt.dpToPx(itemSpacing);
        rect.right = DimensionUtilsKt.dpToPx(itemSpacing);
        // Resetting bottom to 0 before the even test means only even positions end up with the 8dp
        // gap, and odd positions keep 0.
        rect.bottom = 0;
        int edgeSpacing = 16;
        if (position % 2 == 0) {
            rect.bottom = DimensionUtilsKt.dpToPx(8);
        }
        // Both members of the first pair, positions 0 and 1, get the 16dp left edge.
        if (position <= 1) {
            rect.left = DimensionUtilsKt.dpToPx(edgeSpacing);
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
        if (position == lastPosition) {
            rect.right = DimensionUtilsKt.dpToPx(edgeSpacing);
        }
        RecyclerView.Adapter adapter2 = parent.getAdapter();
        // With 6 items, last is 5 and second-last is 4, which is even, so both 4 and 5 get the
        // 16dp right edge; with 5 items, second-last is 3, which is odd, so only the lone item at
        // 4 gets it.
        int secondLastPosition = ((adapter2 != null ? adapter2.getItemCount() : 0) - 2);
        if (position == secondLastPosition && position % 2 == 0) {
            rect.right = DimensionUtilsKt.dpToPx(edgeSpacing);
        }
    }
}
