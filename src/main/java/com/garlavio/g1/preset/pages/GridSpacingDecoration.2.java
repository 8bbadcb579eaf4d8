package com.garlavio.g1.preset.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two-column spacing. Even positions are the left column: 16dp outer edge and 6dp inner, which
 * gives a 12dp gap between columns. Only the first row, positions 0 and 1, gets 16dp on top.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        outRect.top = 0;
        if (position < 2) {
            outRect.top = DimensionUtilsKt.dpToPx(16);
        }
        outRect.bottom = DimensionUtilsKt.dpToPx(12);
        if (position % 2 == 0) {
            outRect.left = DimensionUtilsKt.dpToPx(16);
            outRect.right = DimensionUtilsKt.dpToPx(6);
        } else {
            outRect.left = DimensionUtilsKt.dpToPx(6);
            outRect.right = DimensionUtilsKt.dpToPx(16);
        }
    }
}
