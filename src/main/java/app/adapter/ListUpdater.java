package app.adapter;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Shared base of the paged list adapters. Rows come from one list that subclasses read through
 * getList/getItems; while more pages can be loaded, a loading row of type 999 follows the last item.
 */
public abstract class ListUpdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_LOAD_MORE = 999;

    private final List list;
    private boolean hasMore;

    public ListUpdater(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
    }

    public final List getList() {
        return this.list;
    }

    public final List getItems() {
        return this.list;
    }

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 999 for the loading row after the last item, 0 for every item row.
     */
    public int getItemType(int position) {
        return position >= this.list.size() ? TYPE_LOAD_MORE : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public int getItemCount() {
        return this.hasMore ? this.list.size() + 1 : this.list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == TYPE_LOAD_MORE) {
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            progressBar.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(progressBar) {
            };
        }
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (getItemType(position) != TYPE_LOAD_MORE) {
            onBindHolder(holder, position);
        }
    }

    /**
     * Replaces all rows with items (null clears the list).
     */
    public final void replaceItems(List items, boolean hasMore) {
        this.list.clear();
        if (items != null) {
            this.list.addAll(items);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    /**
     * replaceItems under the name the song list screens call.
     */
    public final void replace(List items, boolean hasMore) {
        replaceItems(items, hasMore);
    }

    /**
     * appendItems under the name the song list screens call.
     */
    public final void append(List items, boolean hasMore) {
        appendItems(items, hasMore);
    }

    /**
     * Adds the next page after the current rows; the loading row moves behind them or goes away.
     */
    public final void appendItems(List items, boolean hasMore) {
        int start = this.list.size();
        int count = items != null ? items.size() : 0;
        if (items != null) {
            this.list.addAll(items);
        }
        boolean hadMore = this.hasMore;
        this.hasMore = hasMore;
        if (hadMore && !hasMore) {
            notifyItemRemoved(start);
        }
        notifyItemRangeInserted(start, (!hadMore && hasMore) ? count + 1 : count);
    }
}
