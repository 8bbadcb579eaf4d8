/*
 * Adds 12dp above the first item and 20dp below the last, leaving every item in between without
 * extra space.
 */
package app.device.bridge;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

/**
 * 首尾的分割线
 */
public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int index = parent.getChildAdapterPosition(view);
        // In a one-item list, position 0 is also the last, but the else-if means it gets only the
        // top space.
        if (index == 0) {
            outRect.top = DimensionUtilsKt.dpToPx(12);
        } else if (parent.getAdapter() != null && index == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = DimensionUtilsKt.dpToPx(20);
        }
    }
}
