/*
 * Gives each RecyclerView item 4dp of space on its left and right, and widens that to 16dp on the
 * left of the first item and on the right of the last, so the outer items sit farther from the
 * list's edges.
 */
package com.garlavio.flowkey.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call zeroes all four offsets, so top and bottom stay 0 and only left and right
        // are set below.
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemSpacing = 4;
        rect.left = DimensionUtilsKt.dpToPx(itemSpacing);
        rect.right = DimensionUtilsKt.dpToPx(itemSpacing);
        int edgeSpacing = 16;
        if (position == 0) {
            rect.left = DimensionUtilsKt.dpToPx(edgeSpacing);
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter the count is taken as 0, making lastPosition -1; with one item, position
        // 0 is also the last, so it gets 16dp on both sides.
        int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
        if (position == lastPosition) {
            rect.right = DimensionUtilsKt.dpToPx(edgeSpacing);
        }
    }
}
