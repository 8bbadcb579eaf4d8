/*
 * Sets left, right and top offsets for each item of a grid RecyclerView from the span index and
 * span size in its GridLayoutManager.LayoutParams, not from its adapter position. Single-span
 * items in the first or last column get edgeSpacing on the outer side and half of gapSpacing
 * inside; items spanning more than one column get edgeSpacing on both sides.
 */
package app.drum.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int edgeSpacing = DimensionUtilsKt.dpToPx(16);
    public final int gapSpacing = DimensionUtilsKt.dpToPx(13);
    public final int topSpacing = DimensionUtilsKt.dpToPx(12);

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        parent.getChildAdapterPosition(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // With any other LayoutParams type, left and right stay at the zero set by super and only
        // the top is assigned.
        GridLayoutManager.LayoutParams gridLayoutParams = layoutParams instanceof GridLayoutManager.LayoutParams ? (GridLayoutManager.LayoutParams) layoutParams : null;

        if (gridLayoutParams != null) {
            if (gridLayoutParams.getSpanSize() == 1) {
                int spanIndex = gridLayoutParams.getSpanIndex();
                if (spanIndex == 0) {
                    outRect.left = edgeSpacing;

                    outRect.right = this.gapSpacing / 2;

                } else if (spanIndex == this.spanCount - 1) {
                    // Reached only when the constructor's spanCount equals the grid's span count
                    // minus nothing, i.e. when span index 2 of 3 columns is the last column;
                    // middle indexes such as 1 fall to the half-gap branch.
                    outRect.right = edgeSpacing;

                    outRect.left = this.gapSpacing / 2;

                } else {
                    outRect.left = this.gapSpacing / 2;

                    outRect.right = this.gapSpacing / 2;

                }
            } else {
                // Any span size other than 1 is treated as stretching edge to edge.
                outRect.left = edgeSpacing;

                outRect.right = edgeSpacing;

            }
        }

        // Set for every item, so rows are separated by topSpacing and the first row is inset from
        // the top by the same amount.
        outRect.top = this.topSpacing;
    }
}
