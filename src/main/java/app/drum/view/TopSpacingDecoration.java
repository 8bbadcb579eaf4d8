/*
 * Gives every item of a RecyclerView, the first included, a top offset of dpToPx(16), leaving the
 * other sides at the zero set by super.
 */
package app.drum.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Computed once at construction, and every item reuses this value.
     */
    public final int topSpacing = DimensionUtilsKt.dpToPx(16);

    public TopSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing;
        }
        outRect.top = topSpacing;
    }
}
