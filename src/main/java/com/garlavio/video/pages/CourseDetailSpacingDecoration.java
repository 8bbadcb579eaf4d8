/*
 * Adds vertical gaps between rows of the course video list: 16 dp above the first row and 22 dp
 * below every row, so row 0 gets 16 top and 22 bottom, and later rows get 0 top and 22 bottom.
 */
package com.garlavio.video.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CourseDetailSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // A view with no adapter position reports -1 here, so it gets no top gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = DimensionUtilsKt.dpToPx(16);
        }
        outRect.bottom = DimensionUtilsKt.dpToPx(22);
    }
}
