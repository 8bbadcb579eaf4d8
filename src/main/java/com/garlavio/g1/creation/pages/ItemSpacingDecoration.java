/*
 * Gives the list's first item a 16dp top gap and every other item none. The left, right and bottom
 * offsets stay at zero, as the base class leaves them.
 */
package com.garlavio.g1.creation.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // such a view gets no top gap.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = DimensionUtilsKt.getDpToPx(16);
        } else {
            rect.top = 0;
        }
    }
}
