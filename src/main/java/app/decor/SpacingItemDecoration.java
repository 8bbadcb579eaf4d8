/*
 * Adds vertical spacing between RecyclerView items: 30dp below each item and 12dp above the first.
 */
package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkNotNullParameter(outRect, "outRect");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(state, "state");
      super.getItemOffsets(outRect, view, parent, state);
      // Set on every call, overwriting whatever the base class put in bottom.
      outRect.bottom = DimensionUtilsKt.dpToPx(30);
      // Extra top spacing only above the first child
      if (Intrinsics.areEqual(ViewGroupKt.get(parent, 0), view)) {
         // The first child is index 0 of the parent's current children, compared by reference. So
         // the top offset goes to the first child view, not to adapter position 0.
         outRect.top = DimensionUtilsKt.dpToPx(12);
      }

   }
}
