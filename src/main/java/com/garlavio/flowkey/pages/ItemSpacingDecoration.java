/*
 * Gives every RecyclerView item the same 6 dp gap on all four sides, converted to pixels once at
 * construction, so neighbouring items end up 12 dp apart.
 */
package com.garlavio.flowkey.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public ItemSpacingDecoration() {
        this.spacing = DimensionUtilsKt.dpToPx(6);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spacing = this.spacing;
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
