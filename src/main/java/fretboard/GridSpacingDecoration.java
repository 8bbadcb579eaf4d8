/*
 * Sets the offsets for RecyclerView grid cells. Single-span cells get a 16dp outer margin in the
 * edge columns and half of a 13dp gap on the inner sides, so two neighbouring cells add up to one
 * full gap. Cells spanning more than one column get 16dp on both sides, and every cell gets a 13dp
 * top offset.
 */
package fretboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    public final int gapSpacing;

    public final int sideSpacing;

    public final int spanCount;

    public final int topSpacing;

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
        Integer sideDp = 16;
        this.sideSpacing = DimensionUtilsKt.dpToPx(sideDp);
        Integer gapDp = 13;
        this.gapSpacing = DimensionUtilsKt.dpToPx(gapDp);
        this.topSpacing = DimensionUtilsKt.dpToPx(gapDp);
        this.bottomSpacing = DimensionUtilsKt.dpToPx(gapDp);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        recyclerView.getChildAdapterPosition(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views not laid out by a GridLayoutManager get only the top offset.
        GridLayoutManager.LayoutParams gridParams = layoutParams instanceof GridLayoutManager.LayoutParams ? (GridLayoutManager.LayoutParams) layoutParams : null;
        if (gridParams != null) {
            if (gridParams.getSpanSize() == 1) {
                int spanIndex = gridParams.getSpanIndex();
                // Example with spanCount 2: column 0 gets 16dp left and 6.5dp right, column 1 gets
                // 6.5dp left and 16dp right, which leaves 13dp between them. The half uses integer
                // pixel division, so an odd pixel gap loses one pixel.
                if (spanIndex == 0) {
                    rect.left = this.sideSpacing;
                    rect.right = this.gapSpacing / 2;
                } else if (spanIndex == this.spanCount - 1) {
                    rect.right = this.sideSpacing;
                    rect.left = this.gapSpacing / 2;
                } else {
                    rect.left = this.gapSpacing / 2;
                    rect.right = this.gapSpacing / 2;
                }
            } else {
                // A spanning cell is inset like the outer edges of the grid on both sides.
                rect.right = this.sideSpacing;
                rect.left = this.sideSpacing;
            }
        }
        rect.top = this.topSpacing;
    }
}
