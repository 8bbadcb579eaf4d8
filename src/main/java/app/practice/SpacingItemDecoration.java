/*
 * Gives every RecyclerView item 16 dp of left and right spacing and only the first item 4 dp of
 * top spacing. Both values are converted to pixels once, when the decoration is created.
 */
package app.practice;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int sideSpacing = DimensionUtilsKt.dpToPx(16);
    public final int topSpacing = DimensionUtilsKt.dpToPx(4);

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.left = sideSpacing;
        outRect.right = sideSpacing;
        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // such a view gets no top offset.
        if (itemPosition == 0) {
            outRect.top = topSpacing;
        } else {
            outRect.top = 0;
        }
    }
}
