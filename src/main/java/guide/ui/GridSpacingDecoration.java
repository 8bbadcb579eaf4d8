/*
 * Sets per-item offsets for a RecyclerView grid. Every item gets a top gap, which is larger when
 * the item count is three times the span count. With two columns the side gaps split into an outer
 * and an inner margin; otherwise both sides get the outer margin.
 */
package guide.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int itemCount;

    public GridSpacingDecoration(int spanCount, int itemCount) {
        this.spanCount = spanCount;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);

        int position = recyclerView.getChildAdapterPosition(view);

        //Top all spacing
        rect.top = DimensionUtilsKt.dpToPx(isSingleRowLayout() ? 34 : 20);

        // Left & right spacing
        if (spanCount == 2) {
            // Even adapter positions form the left column. With two spans, position 4 gets 22dp
            // left and 7dp right, and position 5 gets 7dp left and 22dp right, so adjacent cells
            // sit 14dp apart.
            boolean isFirstColumn = (position % spanCount == 0);
            if (isFirstColumn) {
                rect.left = DimensionUtilsKt.dpToPx(22);
                rect.right = DimensionUtilsKt.dpToPx(7);
            } else {
                rect.left = DimensionUtilsKt.dpToPx(7);
                rect.right = DimensionUtilsKt.dpToPx(22);
            }
        }else {
            rect.left = DimensionUtilsKt.dpToPx(22);
            rect.right = DimensionUtilsKt.dpToPx(22);
        }
    }
    /**
     * For example, spanCount 2 with 6 items gives true and a 34dp top gap, as does spanCount 1
     * with 3 items.
     */
    public final boolean isSingleRowLayout(){
       return itemCount == 3*spanCount;
    }
}
