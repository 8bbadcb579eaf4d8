/*
 * Adds horizontal spacing to RecyclerView items: 16dp before the first item, 6dp before each later
 * item, and 6dp after every item.
 */
package com.garlavio.g1.preset.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int edgeMargin = DimensionUtilsKt.dpToPx(16);
    public final int itemGap = DimensionUtilsKt.dpToPx(6);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // For example, three items get left offsets of 16, 6 and 6 dp. A view with no adapter
        // position, which returns -1, is treated as a later item.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = this.edgeMargin;
        } else {
            outRect.left = this.itemGap;
        }
        outRect.right = this.itemGap;
    }
}
