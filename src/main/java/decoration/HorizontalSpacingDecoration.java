/*
 * Sets horizontal gaps between RecyclerView items, choosing 16dp or 24dp from each item's adapter
 * position.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int outerSpacing = DimensionUtilsKt.dpToPx((Integer) 24);
    public final int innerSpacing = DimensionUtilsKt.dpToPx((Integer) 16);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int position = recyclerView.getChildAdapterPosition(view);
        if (position == 0) {
            rect.left = this.innerSpacing;
            rect.right = this.outerSpacing;
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
        if (position == lastPosition) {
            rect.right = this.innerSpacing;
        } else {
            rect.right = this.outerSpacing;
        }
    }

}
