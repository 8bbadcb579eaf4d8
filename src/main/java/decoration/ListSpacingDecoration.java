/*
 * Adds vertical gaps in a RecyclerView: 24dp above every item and 24dp below the last one.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing = DimensionUtilsKt.dpToPx((Integer) 24);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int position = recyclerView.getChildAdapterPosition(view);
        // The top gap applies to every position, including the first.
        rect.top = DimensionUtilsKt.dpToPx((Integer) 24);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int i = 0;
        // With three items lastPosition is 2, so only position 2 also gets the bottom gap. A
        // missing adapter gives -1.
        int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
        if (position == lastPosition) {
            i = 1;
        }
        if (i != 0) {
            rect.bottom = DimensionUtilsKt.dpToPx((Integer) 24);
        }
    }

}
