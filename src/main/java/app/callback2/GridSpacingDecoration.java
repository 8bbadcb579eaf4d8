/*
 * Spaces a two-column grid. Every item gets a 12 dp bottom gap, the outer edge gets 16 dp, and
 * each side of the middle gutter gets 6 dp.
 */
package app.callback2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Even positions are treated as the left column. For example, position 4 gets 16 dp left
        // and 6 dp right, and position 5 gets the mirror, which adds up to 12 dp between the
        // columns. A view with no adapter position yields -1, and -1 % 2 is -1 in Java, so it
        // receives the right-column margins.
        int position = recyclerView.getChildAdapterPosition(view);
        rect.top = 0;
        rect.bottom = DimensionUtilsKt.dpToPx(12);
        if (position % 2 == 0) {
            rect.left = DimensionUtilsKt.dpToPx(16);
            rect.right = DimensionUtilsKt.dpToPx(6);
            return;
        }
        rect.left = DimensionUtilsKt.dpToPx(6);
        rect.right = DimensionUtilsKt.dpToPx(16);
    }
}
