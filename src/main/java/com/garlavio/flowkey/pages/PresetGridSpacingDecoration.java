/*
 * Item decoration for the two-column preset grid. Each item gets 16 dp on its outer side, 6 dp
 * toward its neighbour and 28 dp below.
 */
package com.garlavio.flowkey.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

public final class PresetGridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int horizontalEdgeSpacing = DimensionUtilsKt.dpToPx(16);
    public final int bottomSpacing = DimensionUtilsKt.dpToPx(28);
    public final int innerSpacing = DimensionUtilsKt.dpToPx(6);

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Assumes a span count of 2: position 3 gives 3 % 2 = 1, a right-column item. NO_POSITION
        // (-1) gives -1 % 2 = -1 in Java, so it takes the right-column branch.
        boolean isLeftColumn = (position % 2 == 0);

        if (isLeftColumn) {
            outRect.left = horizontalEdgeSpacing;
            outRect.right = innerSpacing;
        } else {
            outRect.left = innerSpacing;
            outRect.right = horizontalEdgeSpacing;
        }

        outRect.bottom = bottomSpacing;
    }
}
