/*
 * Adds even gaps between the cells of a RecyclerView grid. getItemOffsets finds each item's column
 * from its adapter position modulo spanCount, splits one spacing value between that column's left
 * and right edges, and adds a top gap to every row after the first.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
        // The spacing is one dp converted to pixels, computed once when the decoration is built.
        this.spacing = DimensionUtilsKt.dpToPx(1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        int span = this.spanCount;
        // Items are taken to fill rows in order, one per cell; with span 3, position 4 is column
        // 1.
        int column = position % span;
        rectLeft(outRect, column, span);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A lone item gets no right offset.
        if (adapter != null && adapter.getItemCount() == 1) {
            outRect.right = 0;
        } else {
            int space = this.spacing;
            // A column's right offset plus the next column's left offset always add up to spacing.
            // With spacing 3 and span 3, column 1 has right 3 - 2 = 1 and column 2 has left 2.
            outRect.right = space - (((column + 1) * space) / span);
        }
        // Every row but the first gets a top gap
        if (position >= span) {
            outRect.top = this.spacing;
        }
    }

    private void rectLeft(Rect outRect, int column, int span) {
        outRect.left = (this.spacing * column) / span;
    }
}
