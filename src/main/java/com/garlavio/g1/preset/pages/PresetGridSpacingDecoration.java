/*
 * Gives each cell of a two-column grid outer, inner and bottom offsets, choosing the left or right
 * side from the parity of its adapter position.
 */
package com.garlavio.g1.preset.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

/**
 * 两列表格的水平和上下间距
 */
public final class PresetGridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * The dp values are converted to pixels once, when the decoration is constructed.
     */
    private final int sideSpacing = DimensionUtilsKt.dpToPx(16);
    private final int bottomSpacing = DimensionUtilsKt.dpToPx(28);
    private final int innerSpacing = DimensionUtilsKt.dpToPx(6);

    @Override
    public void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // Parity maps to a column only while every item takes one span of a two-span grid, as the
        // fragment's GridLayoutManager sets up. Position 0 gets 16dp on the left and 6dp on the
        // right, position 1 gets the mirror, so the two columns are 12dp apart. NO_POSITION (-1)
        // gives -1 % 2 == -1 in Java and falls into the odd branch.
        if (position % 2 == 0) {
            outRect.left = sideSpacing;
            outRect.right = innerSpacing;
        } else {
            outRect.left = innerSpacing;
            outRect.right = sideSpacing;
        }
        // Every row, including the last one, gets 28dp below it.
        outRect.bottom = bottomSpacing;
    }
}
