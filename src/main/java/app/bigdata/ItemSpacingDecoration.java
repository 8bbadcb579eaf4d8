/*
 * Adds 12dp of space to the left, right and bottom of every item. It adds the same space above the
 * item at adapter position 0 only when includeTop is set.
 */
package app.bigdata;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeTop;
    public final int spacing;

    public ItemSpacingDecoration(boolean includeTop) {
        this.includeTop = includeTop;
        // Converted to pixels once, when the decoration is created.
        this.spacing = DimensionUtilsKt.dpToPx(12);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, parent, state);
        // A view being removed can report -1 here, and then it gets no top space.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int space = spacing;
        rect.bottom = space;
        rect.left = space;
        rect.right = space;
        if (includeTop && childAdapterPosition == 0) {
            rect.top = space;
        }
    }

    /**
     * Matches Kotlin's default-argument form: bit 1 of mask makes includeTop true whatever value
     * is passed.
     */
    public ItemSpacingDecoration(boolean includeTop, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : includeTop);
    }
}
