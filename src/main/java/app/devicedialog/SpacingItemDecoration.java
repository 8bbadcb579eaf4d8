/*
 * RecyclerView decoration that gives every item a 12dp gap on its right and bottom edges and none
 * on its left or top.
 */
package app.devicedialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted to pixels once, when the decoration is created.
     */
    public final int spacing = DimensionUtilsKt.dpToPx(12);

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The chained assignment sets both edges to the same value; RecyclerView zeroes the rect
        // before this call, so left and top stay 0.
        outRect.right = outRect.bottom = this.spacing;
    }
}
