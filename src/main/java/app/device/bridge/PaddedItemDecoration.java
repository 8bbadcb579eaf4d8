/*
 * Pads every item by 16dp on the left, right and bottom, and adds 20dp above the first item only.
 */
package app.device.bridge;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

/**
 * 边距为16
 */
public final class PaddedItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted once, when the decoration is created, rather than on each layout pass.
     */
    public final int sidePadding = DimensionUtilsKt.dpToPx(16);
    public final int topPadding = DimensionUtilsKt.dpToPx(20);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);
        final int index = recyclerView.getChildAdapterPosition(view);
        outRect.left = sidePadding;
        outRect.right = sidePadding;
        outRect.bottom = sidePadding;
        // Only position 0 gets top space; the gap between the other items comes from the 16dp
        // bottom padding.
        if (index == 0) {
            outRect.top = topPadding;
        }
    }
}
