/*
 * Spacing for the preset parameter list. Every item gets 10dp above it, and the item whose adapter
 * position equals the captured list size minus one also gets 20dp below it. For a list of 5 items,
 * only position 4 gets the bottom gap.
 */
package com.garlavio.medo.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Must be the same list the adapter displays. If the sizes differ, the bottom gap is applied
     * to the wrong item.
     */
    public final List $items;

    public RecyclerItemDecoration(List list) {
        this.$items = list;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.top = DimensionUtilsKt.dpToPx(10);
        // Extra bottom spacing after the last item
        if (recyclerView.getChildAdapterPosition(view) == this.$items.size() - 1) {
            rect.bottom = DimensionUtilsKt.dpToPx(20);
        }
    }
}
