/*
 * Gives every cell of a multi-column list the same top and bottom offset and half the column gap
 * on each side, then widens the outer side of first-column and last-column cells to the edge
 * spacing. Which column a cell is in comes from its adapter position modulo the column count.
 */
package app.contest.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int columns;
    public final int edgeSpacing;
    public final int gap;
    public final int verticalSpacing;

    public ColumnSpacingDecoration(int columns) {
        this.columns = columns;
        this.edgeSpacing = DimensionUtilsKt.dpToPx(16);
        this.gap = DimensionUtilsKt.dpToPx(12);
        this.verticalSpacing = DimensionUtilsKt.dpToPx(10);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int count = recyclerView.getChildAdapterPosition(view);
        rect.top = this.verticalSpacing;
        rect.bottom = this.verticalSpacing;
        rect.left = this.gap / 2;
        rect.right = this.gap / 2;
        // With 3 columns, positions 0, 3 and 6 take the left edge spacing and positions 2, 5 and 8
        // take the right one. With 1 column both checks hold, so each cell gets edge spacing on
        // both sides.
        if (count % this.columns == 0) {
            rect.left = this.edgeSpacing;
        }
        if ((count + 1) % this.columns == 0) {
            rect.right = this.edgeSpacing;
        }
    }
}
