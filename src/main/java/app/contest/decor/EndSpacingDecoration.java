/*
 * Gives every item a 9 dp left offset and gives only the last item a matching 9 dp right offset.
 * In a horizontal row this leaves 9 dp before the first item, between items and after the last
 * one.
 */
package app.contest.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EndSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int edgeSpacing = DimensionUtilsKt.dpToPx(9);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, parent, state);
        int count = parent.getChildAdapterPosition(view);
        rect.left = this.edgeSpacing;
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With 5 items only position 4 gets the right offset. With no adapter the count is 0, so
        // the target index becomes -1.
        int i = adapter != null ? adapter.getItemCount() : 0;
        if (count == i - 1) {
            rect.right = this.edgeSpacing;
        }
    }
}
