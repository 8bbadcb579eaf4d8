/*
 * Sets vertical gaps in a list built from several adapters by asking each view holder which child
 * adapter bound it. A header of type 0 gets 23 dp above it when its adapter has items, a contest
 * row of view type -1 gets 12 dp above it, and the last row of the whole list gets 16 dp below it.
 */
package app.contest.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ContestAdapter;
import app.ext.DimensionUtilsKt;

import com.garlavio.songs.pages.ContestsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SectionSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing = DimensionUtilsKt.dpToPx(16);
    public final int sectionSpacing = DimensionUtilsKt.dpToPx(12);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int pos = recyclerView.getChildAdapterPosition(view);
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
        // getBindingAdapter returns the child adapter that bound this holder, which can differ
        // from recyclerView.getAdapter() when adapters are concatenated.
        RecyclerView.Adapter holderAdapter = vh != null ? vh.getBindingAdapter() : null;
        if ((holderAdapter instanceof ContestsActivity.ContestHeaderAdapter) && ((ContestsActivity.ContestHeaderAdapter) holderAdapter).getHeaderType() == 0) {
            if (holderAdapter.getItemCount() != 0) {
                rect.top = DimensionUtilsKt.dpToPx(23);
            }
        } else if ((holderAdapter instanceof ContestAdapter) && holderAdapter.getItemViewType(vh.getBindingAdapterPosition()) == -1) {
            rect.top = this.sectionSpacing;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Here pos is the position in the whole list, so it is compared with the outer adapter's
        // total count. With 10 rows, position 9 gets the bottom offset.
        if (adapter != null && pos + 1 == adapter.getItemCount()) {
            rect.bottom = this.bottomSpacing;
        }
    }
}
