/*
 * Adds vertical space between list rows: 16dp above the first row and 20dp below every row,
 * converted to pixels on each call.
 */
package app.ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            super.getItemOffsets(rect, view, recyclerView, state);
            // Only adapter position 0 gets top space. A view that is being removed reports -1 and
            // gets none.
            if (recyclerView.getChildAdapterPosition(view) == 0) {
                rect.top = DimensionUtilsKt.dpToPx(16);
            }
            // Applied to every row, including the last, so the list also ends with 20dp of space.
            rect.bottom = DimensionUtilsKt.dpToPx(20);
        }
    }
