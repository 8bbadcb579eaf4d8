package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts itemSpacing between items, topSpacing above the first item, bottomSpacing below the last
 * item and horizontalSpacing on both sides of every item.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int itemSpacing;
    public final int topSpacing;
    public final int bottomSpacing;
    public final int horizontalSpacing;

    public ItemSpacingDecoration(int itemSpacing, int topSpacing, int bottomSpacing, int horizontalSpacing) {
        this.itemSpacing = itemSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    /** Kotlin default-argument form: a set bit of mask means that argument takes its default, 0. */
    public ItemSpacingDecoration(int itemSpacing, int topSpacing, int bottomSpacing, int horizontalSpacing, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : itemSpacing, (mask & 2) != 0 ? 0 : topSpacing, (mask & 4) != 0 ? 0 : bottomSpacing, (mask & 8) != 0 ? 0 : horizontalSpacing);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int lastPosition = (adapter != null ? adapter.getItemCount() : 0) - 1;
        rect.left = horizontalSpacing;
        rect.right = horizontalSpacing;
        rect.top = position == 0 ? topSpacing : itemSpacing;
        if (position == lastPosition) {
            rect.bottom = bottomSpacing;
        }
    }
}
