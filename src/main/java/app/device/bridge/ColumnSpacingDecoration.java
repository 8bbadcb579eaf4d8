/*
 * Spaces RecyclerView items laid out in either one column or two. The mode, the top-spacing choice
 * and the pixel sizes are fixed at construction, and getItemOffsets picks the sides from each
 * item's adapter position.
 */
package app.device.bridge;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

public final class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {

    public final boolean twoColumn;
    public final boolean includeTop;

    public int horizontalSpacing;
    public int verticalSpacing;

    public ColumnSpacingDecoration(boolean twoColumn) {
        this(twoColumn, false);
    }

    /**
     * Default-argument form: mask bit 2 leaves isFirst false.
     */
    public ColumnSpacingDecoration(boolean twoColumn, boolean isFirst, int mask, Object marker) {
        this(twoColumn, (mask & 2) != 0 ? false : isFirst);
    }

    public ColumnSpacingDecoration(boolean twoColumn, boolean isFirst) {
        this.twoColumn = twoColumn;
        this.includeTop = isFirst;
        this.horizontalSpacing = DimensionUtilsKt.dpToPx(16);
        this.verticalSpacing = DimensionUtilsKt.dpToPx(16);
        // Two columns use 24dp at the outer edges and 18dp between rows; one column uses 16dp for
        // both.
        if (twoColumn) {
            this.horizontalSpacing = DimensionUtilsKt.dpToPx(24);
            this.verticalSpacing = DimensionUtilsKt.dpToPx(18);
        } else {
            this.horizontalSpacing = DimensionUtilsKt.dpToPx(16);
            this.verticalSpacing = DimensionUtilsKt.dpToPx(16);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);
        final int index = recyclerView.getChildAdapterPosition(view);
        // The first row holds positions 0 and 1 in two-column mode but only position 0 otherwise,
        // and it gets top space only when includeTop is set.
        if (index == 0 || (twoColumn && index == 1)) {
            if (includeTop) {
                outRect.top = verticalSpacing;
            }
        }
        if (twoColumn) {
            // Column is taken from parity, which assumes each item fills one of two spans. Half of
            // verticalSpacing goes on each inner edge, so the gap between columns totals about
            // 18dp. NO_POSITION (-1) gives -1 % 2 == -1, which takes the right-column branch.
            if (index % 2 == 0) {
                outRect.left = horizontalSpacing;
                outRect.right = verticalSpacing / 2;
            } else {
                outRect.right = horizontalSpacing;
                outRect.left = verticalSpacing / 2;
            }
        } else {
            outRect.right = outRect.left = horizontalSpacing;
        }
        outRect.bottom = verticalSpacing;
    }
}
