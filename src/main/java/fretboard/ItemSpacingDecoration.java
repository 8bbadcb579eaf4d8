/*
 * RecyclerView decoration that gives each item 15dp of space above it, and gives the last item
 * 15dp below as well.
 */
package fretboard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted once, when the decoration is created.
     */
    public final int spacing = DimensionUtilsKt.dpToPx(15);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        rect.top = spacing;

        // Only the last item gets spacing below it
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // With 5 items only position 4 matches; with no adapter the target is -1, which is the
        // value of RecyclerView.NO_POSITION.
        rect.bottom = position == (adapter == null ? 0 : adapter.getItemCount()) - 1 ? spacing : 0;
    }
}
