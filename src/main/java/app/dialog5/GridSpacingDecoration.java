/*
 * Adds item spacing for a three-column grid. Every cell gets 6dp on each side and 16dp below, and
 * the outer columns get 16dp on their outer edge.
 */
package app.dialog5;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ext.DimensionUtilsKt;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);

        rect.left = DimensionUtilsKt.dpToPx(6);
        rect.right = DimensionUtilsKt.dpToPx(6);
        // The column is the position modulo 3, which assumes one cell per span; position 5 gives
        // column 2 and a 16dp right inset. A NO_POSITION child (-1) gives -1 in Java and keeps 6dp
        // on both sides.
        int i = childAdapterPosition % 3;
        if (i == 0) {
            rect.left = DimensionUtilsKt.dpToPx(16);
        } else if (i == 2) {
            rect.right = DimensionUtilsKt.dpToPx(16);
        }
        rect.bottom = DimensionUtilsKt.dpToPx(16);

        return;
    }
}
