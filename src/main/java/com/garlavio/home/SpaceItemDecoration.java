/*
 * Sets RecyclerView row offsets: spacing on the left and bottom, sideSpacing on the right, and
 * spacing on top only for the first adapter item.
 */
package com.garlavio.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int sideSpacing;

    /**
     * 12 dp on every side, the gap the home list uses between its items.
     */
    public SpaceItemDecoration() {
        this(DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12));
    }

    public SpaceItemDecoration(int spacing, int sideSpacing) {
        super();
        this.spacing = spacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = spacing;
        outRect.right = sideSpacing;
        outRect.top = 0;
        outRect.bottom = spacing;
        // Only position 0 gets a top gap, so gaps between rows come from bottom offsets alone:
        // with spacing of 12 dp, rows sit 12 dp apart rather than 24.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
    }
}
