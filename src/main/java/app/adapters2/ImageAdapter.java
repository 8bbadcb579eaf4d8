/*
 * Shows a list of image URL strings, one image per row, each loaded by the shared image loader
 * into the row's image view. The list given at construction is the adapter's storage: bind reads
 * from it by position, and replaceItems empties and refills that same list object before redrawing
 * every row.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SongStaffItemBinding;
import app.config.ImageLoader;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;

    /**
     * When bit 2 of mask is set, the passed list is ignored and a new empty ArrayList is used, so
     * the adapter starts empty and owns its storage.
     */
    public ImageAdapter(Context context, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? new ArrayList() : list);
    }

    /**
     * Each item is cast to String, so any other element type throws ClassCastException here.
     */
    public void bind(ImageViewHolder imageViewHolder, int position) {
        Intrinsics.checkNotNullParameter(imageViewHolder, "holder");
        ImageLoader.INSTANCE.withContext(this.context).load((String) this.items.get(position)).into(imageViewHolder.getBinding().image);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated unattached; RecyclerView attaches it to the parent itself.
        SongStaffItemBinding songStaffItemBindingInflate = SongStaffItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(songStaffItemBindingInflate, "inflate(...)");
        return new ImageViewHolder(songStaffItemBindingInflate);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final SongStaffItemBinding binding;

        public ImageViewHolder(SongStaffItemBinding songStaffItemBinding) {
            super(songStaffItemBinding.getRoot());
            this.binding = songStaffItemBinding;
        }

        public final SongStaffItemBinding getBinding() {
            return this.binding;
        }
    }

    public ImageAdapter(Context context, List list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        // Context and list are checked first; a null one throws before either field is set.
        this.context = context;
        this.items = list;
    }

    /**
     * The list object from construction is cleared and refilled, so a caller holding it sees the
     * change; a null argument leaves the adapter empty, and passing the adapter's own list also
     * empties it because clear runs before addAll. notifyDataSetChanged redraws all rows, since
     * old and new sizes can differ, e.g. 4 images replaced by 2.
     */
    public final void replaceItems(List list) {
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates ImageViewHolder.
        bind((ImageViewHolder) viewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

}
