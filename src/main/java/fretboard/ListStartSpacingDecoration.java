/*
 * Adds 15dp of horizontal space to list items: the item at adapter position 0 also gets it on its
 * left, and every item gets it on its right, so the list starts, separates and ends with the same
 * gap.
 */
package fretboard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

public final class ListStartSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int startSpacing;

    public ListStartSpacingDecoration() {
        Integer spacingDp = 15;
        this.startSpacing = DimensionUtilsKt.dpToPx(spacingDp);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.left = this.startSpacing;
        }
        rect.right = this.startSpacing;
    }
}
