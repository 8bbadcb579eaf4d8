/*
 * Sets horizontal and top offsets for each item of a RecyclerView laid out by a GridLayoutManager,
 * judged from the adapter position and that layout manager's span count. Items at positions below
 * the column count get sideSpacing on the left, items from the last row's start onward get it on
 * the right, and the rest get half of gapSpacing on both sides.
 */
package app.drum.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GridEdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int gapSpacing;
    public final int sideSpacing;
    public final int rowSpacing;
    public final int bottomSpacing;

    public GridEdgeSpacingDecoration(int  spanCount) {
        this.spanCount = spanCount;
        this.sideSpacing = DimensionUtilsKt.dpToPx(16);
        this.gapSpacing = DimensionUtilsKt.dpToPx(13);
        this.rowSpacing = DimensionUtilsKt.dpToPx(27);
        this.bottomSpacing = DimensionUtilsKt.dpToPx(13);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // The cast requires a GridLayoutManager; columns comes from it, not from the constructor's
        // spanCount.
        int columns = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        RecyclerView.Adapter adapter = parent.getAdapter();
        int totalItems = adapter != null ? adapter.getItemCount() : 0;
        // With 10 items in 4 columns this gives 8; with exactly 8 items it also gives 8, which the
        // next check moves back to 4, the start of the full last row. With no items it becomes
        // minus columns.
        int lastRowStart = (totalItems / columns) * columns;

        if (lastRowStart == totalItems) {
            lastRowStart = totalItems - columns;
        }

        // Tested first, so an item that is in both the first and the last row, as in a one-row
        // grid, gets sideSpacing on the left only.
        if (position < columns) {
            outRect.left = this.sideSpacing;
            outRect.right = this.gapSpacing / 2;
        }
        else if (position >= lastRowStart) {
            outRect.right = this.sideSpacing;
            outRect.left = this.gapSpacing / 2;
        }

        else {
            outRect.left = this.gapSpacing / 2;
            outRect.right = this.gapSpacing / 2;
        }

        // With 4 columns, positions 0, 4 and 8 keep the zero top that super set; every other item
        // gets half of rowSpacing.
        if (position % columns != 0) {
            outRect.top = this.rowSpacing / 2;
        }
    }
}
