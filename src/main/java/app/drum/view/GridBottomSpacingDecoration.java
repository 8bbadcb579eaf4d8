/*
 * Sets per-item offsets for a grid RecyclerView: a bottom gap under each item, a top gap above the
 * first row, and half of gapSpacing on each side, replaced by edgeOffset in the outer columns. The
 * column count is the spanCount passed in, not read from the layout manager, so it must match the
 * grid's.
 */
package app.drum.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

@SuppressWarnings("FieldCanBeLocal")
public final class GridBottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int gapSpacing;
    public final int bottomSpacing;
    /**
     * Starts at 0 and is the only non-final field; the outer columns' sides take whatever value it
     * holds when layout runs.
     */
    public int edgeOffset;
    public final int spanCount;
    public final int lastRowSpacing;

    public GridBottomSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
        // All three spacings come from dpToPx(18) and are fixed at construction.
        this.gapSpacing = DimensionUtilsKt.dpToPx(18);
        this.bottomSpacing = DimensionUtilsKt.dpToPx(18);
        this.lastRowSpacing = DimensionUtilsKt.dpToPx(18);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Unit unit;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            int columns = spanCount;
            // With 10 items in 4 columns the remainder is 2, so positions 0 to 7 get bottomSpacing
            // and 8 and 9 get lastRowSpacing; with 8 items the remainder 0 counts a full row,
            // positions 4 to 7. A spanCount of 0 throws ArithmeticException here.
            int remainder = itemCount % columns;
            // Items in the last row use lastRowSpacing; a full last row spans all columns
            if (position < itemCount - (remainder == 0 ? columns : remainder)) {
                outRect.bottom = bottomSpacing;
            } else {
                outRect.bottom = lastRowSpacing;
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when there is no adapter; the last row cannot be found then, so the
        // item takes bottomSpacing.
        if (unit == null) {
            outRect.bottom = bottomSpacing;
        }

        if (position < spanCount) {
            outRect.top = bottomSpacing;
        }

        outRect.left = gapSpacing / 2;
        outRect.right = gapSpacing / 2;

        // With 4 columns, positions 0, 4 and 8 match here; when spanCount is 1, this check and the
        // next both match, giving edgeOffset on both sides.
        if (position % spanCount == 0) {
            outRect.left = edgeOffset;
        }

        if ((position + 1) % spanCount == 0) {
            outRect.right = edgeOffset;
        }
    }
}
