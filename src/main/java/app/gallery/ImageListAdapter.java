/*
 * RecyclerView adapter that shows one image per string in a shared list. onCreateViewHolder
 * inflates a VideoTabChordsItemBinding row and wraps it in ViewHolder. onBindViewHolder passes the
 * holder to bindItem, which loads the string at the holder's current adapter position into the
 * row's image view through ImageLoader, scoped to the fragment. replaceItems rewrites the list in
 * place and then refreshes every row.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VideoTabChordsItemBinding;

import app.config.ImageLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final List<String> items;
    public final Fragment fragment;
    public ImageListAdapter(Fragment fragment, List<String> data) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(data, "data");
        this.fragment = fragment;
        // The list is kept by reference and later changed by replaceItems, so it must support
        // clear and addAll; a read-only or fixed-size list makes replaceItems throw
        // UnsupportedOperationException.
        this.items = data;
    }
    public ImageListAdapter(Fragment fragment, List data, int mask, DefaultConstructorMarker marker) {
        // A set 2 bit in the mask means the list was left out, so an empty one is used.
        this(fragment, (mask & 2) != 0 ? new ArrayList() : data);
    }
    public void bindItem(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position argument is not used; the index comes from getBindingAdapterPosition on the
        // holder.
        ImageLoader.instance.withFragment(fragment).load(items.get(holder.getBindingAdapterPosition())).into(holder.getBinding().image);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        VideoTabChordsItemBinding binding = VideoTabChordsItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ViewHolder(binding);
    }

    public final void replaceItems(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Passing this adapter's own list empties it: clear runs first, so addAll then has nothing
        // to copy.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final VideoTabChordsItemBinding binding;
        public ViewHolder(VideoTabChordsItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        public final VideoTabChordsItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }
}
