package app.ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds 16 dp above only the first list item and 20 dp below every item.
 */
public final class SpacingItemDecoration extends RecyclerView.o_2 {
        @Override
        public void g(Rect rect, View view, RecyclerView recyclerView, RecyclerView.a0_2 state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            super.g(rect, view, recyclerView, state);
            // Adapter position 0 is the only item given top spacing, so later items don't double
            // the gap.
            if (recyclerView.k0(view) == 0) {
                rect.top = DimensionUtilsKt.dpToPx(16);
            }
            rect.bottom = DimensionUtilsKt.dpToPx(20);
        }
    }
