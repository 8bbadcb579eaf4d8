/*
 * Spaces a grid so that the gap between columns equals the spacing value while the outer edges get
 * none, adds a bottom offset to every cell, and adds a top offset to some first-row cells.
 */
package app.contest.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int gapBottom;
    public final int gapLeft;
    public final int gapRight;
    public final int gapTop;
    public final int spacing;
    public final int spanCount;

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
        this.gapLeft = DimensionUtilsKt.dpToPx(12);
        this.gapTop = DimensionUtilsKt.dpToPx(12);
        this.gapRight = DimensionUtilsKt.dpToPx(12);
        this.gapBottom = DimensionUtilsKt.dpToPx(12);
        this.spacing = DimensionUtilsKt.dpToPx(16);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        // Offsets are shared out in proportion to the column. With spacing 48 px and 3 columns,
        // column 0 gets left 0 and right 32, column 1 gets 16 and 16, and column 2 gets 32 and 0.
        // Every inner gap is then 32 + 16 = 48 and both outer edges are 0.
        rect.left = (this.spacing * column) / this.spanCount;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A lone item gets no right offset at all.
        if (adapter != null && adapter.getItemCount() == 1) {
            rect.right = 0;
        } else {
            rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        }
        // Positions 0 and 1 are excluded, so with 3 columns only position 2 gets a top offset.
        // With 2 columns no cell gets one.
        if (position < this.spanCount && position != 0 && position != 1) {
            rect.top = this.spacing;
        }
        rect.bottom = this.spacing;
    }
}
