/*
 * Adds 16dp of bottom space only to items past the first few: from the third item in compact mode,
 * otherwise from the eighth.
 */
package app.device.bridge;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.DimensionUtilsKt;

/**
 * 列表页间距
 */
public final class ConditionalBottomSpacingDecoration extends RecyclerView.ItemDecoration {

    public final boolean compact;

    public ConditionalBottomSpacingDecoration() {
        this(false);
    }

    public ConditionalBottomSpacingDecoration(boolean compact) {
        this.compact = compact;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // super is not called here, so the top and side offsets stay as RecyclerView passed them
        // in.
        final int index = parent.getChildAdapterPosition(view);
        if (compact) {
            // index > 1 skips positions 0 and 1, and index > 6 skips 0 through 6.
            if (index > 1) {
                outRect.bottom = DimensionUtilsKt.dpToPx(16);
            }
        } else {
            if (index > 6) {
                outRect.bottom = DimensionUtilsKt.dpToPx(16);
            }
        }
    }
}
