/*
 * Base RecyclerView adapter that splits positions into leading header slots, regular items and one
 * trailing footer, and keeps the selected adapter position in currentOffset. getItemViewType
 * assigns the view types. The two inner holders give spacer views a 16dp height, with widths from
 * getHeaderPadding and getFullWidth. selectItem turns an item index into an adapter position, then
 * updateOffset stores it and redraws the whole list.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import ui.ItemModel;

public abstract class SpacedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int headerCount;
    /**
     * Adapter position of the selected item; it starts at headerCount, the first position after
     * the headers.
     */
    public int currentOffset;


    public SpacedAdapter(Context context, int headerCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.headerCount = headerCount;
        this.currentOffset = headerCount;
    }

    public final Context getContext() {
        return this.context;
    }

    public int getFullWidth() {
        return ContextUtilsKt.getScreenWidth() - DimensionUtilsKt.dpToPx(16);
    }

    public int getHeaderPadding() {
        // Header spacers get zero width when the adapter has no headers.
        return this.headerCount > 0 ? DimensionUtilsKt.dpToPx(16) : 0;
    }

    public final int getHeaderCount() {
        return this.headerCount;
    }

    public final int getCurrentOffset() {
        return this.currentOffset;
    }

    public final int getScrollOffset() {
        return this.currentOffset;
    }

    public ItemModel getItemModel(int position) {
        return null;
    }

    public final void selectItem(int position) {
        // Item indexes skip the header slots, so with headerCount 2, item 0 becomes adapter
        // position 2.
        updateOffset(position + headerCount);
    }

    public final void setCurrentOffset(int i) {
        this.currentOffset = i;
    }

    public void updateOffset(int position) {
        this.currentOffset = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is checked first, so it is always type 1 even when it falls inside the
        // header range; with headerCount 1 and five items, position 0 gives -1, positions 1 to 3
        // give 0 and position 4 gives 1.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return (position < 0 || position >= this.headerCount) ? 0 : -1;
    }

    public final class FullWidthSpacerHolder extends RecyclerView.ViewHolder {
        public FullWidthSpacerHolder(View itemView) {
            super(itemView);
        }

        public final void bind(int position) {
            // Layout params are set only when the view has none, so a recycled view keeps the size
            // it was first given.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(SpacedAdapter.this.getFullWidth(), DimensionUtilsKt.numberDpToPx(Integer.valueOf(16))));
            }
        }
    }

    public final class HeaderSpacerHolder extends RecyclerView.ViewHolder {
        public HeaderSpacerHolder(View itemView) {
            super(itemView);
        }

        public final void bind(int position) {
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(SpacedAdapter.this.getHeaderPadding(), DimensionUtilsKt.numberDpToPx(Integer.valueOf(16))));
            }
        }
    }
}
