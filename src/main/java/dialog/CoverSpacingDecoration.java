/*
 * Spaces the covers in the picker's horizontal list by reserving extra room on the right edge of
 * each item.
 */
package dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CoverSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last included, gets 8 dp in pixels on its right; the other sides keep
        // the zero offsets from the base call.
        outRect.right = DimensionUtilsKt.dpToPx(8);
    }
}
