/*
 * Pads every item by 16 dp on the left, right and bottom, and gives only the item at adapter
 * position 0 the same top offset. Each later item keeps the zero top that the base call sets, so
 * neighbouring items are separated by one 16 dp gap, not two.
 */
package app.contest.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContentSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing = DimensionUtilsKt.dpToPx(16);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        // Only the first item needs a top offset, because every other item already sits below the
        // previous item's bottom offset.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = this.spacing;
        }
        rect.bottom = this.spacing;
        rect.left = this.spacing;
        rect.right = this.spacing;
    }
}
