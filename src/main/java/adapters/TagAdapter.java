/*
 * Shows editable tags as "#name" rows, each with a delete button. Deleting removes the tag from
 * the caller's list in place and animates only that row away. replaceTags swaps the whole contents
 * and redraws.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.MedoSongTag;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.SongEditTagsItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    /**
     * Held by reference, so deletions here also change the list the caller passed in and still
     * reads through getTags.
     */
    public final List tags;

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SongEditTagsItemBinding binding = SongEditTagsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TagViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TagViewHolder
                                          tagViewHolder, int i) {
        Intrinsics.checkNotNullParameter(tagViewHolder, "holder");
        tagViewHolder.getBinding().name.setText("#" + ((MedoSongTag) tags.get(i)).getTagName());
        // Set on every bind, which replaces the previous listener of a reused holder. The holder
        // is captured rather than i, so the position is resolved when the button is tapped.
        tagViewHolder.getBinding().delete.setOnClickListener(view -> onBindViewHolder$lambda$0(tagViewHolder, this, view));
    }

    public static final void onBindViewHolder$lambda$0(TagViewHolder tagViewHolder, TagAdapter tagAdapter, View view) {
        Intrinsics.checkNotNullParameter(tagViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(tagAdapter, "this$0");
        int position = tagViewHolder.getBindingAdapterPosition();
        // The holder has no adapter position while its removal is still pending.
        if (position >= 0) {
            // position is an int, so List.remove(int) removes by index, not by value.
            // notifyItemRemoved then shifts the following rows' positions without rebinding the
            // rest.
            tagAdapter.tags.remove(position);
            tagAdapter.notifyItemRemoved(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * The list must be non-null; its elements are copied into the existing list, so outside
     * references to that list stay valid.
     */
    public final void replaceTags(List list) {
        Intrinsics.checkNotNullParameter(list, "newDataList");
        tags.clear();
        tags.addAll(list);
        notifyDataSetChanged();
    }

    public final List getTags() {
        return tags;
    }

    /**
     * Static because it needs nothing from the adapter; the delete listener is attached in
     * onBindViewHolder instead.
     */
    public static final class TagViewHolder
            extends RecyclerView.ViewHolder {
        public final SongEditTagsItemBinding binding;

        public TagViewHolder(SongEditTagsItemBinding songEditTagsItemBinding) {
            super(songEditTagsItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(songEditTagsItemBinding, "binding");
            this.binding = songEditTagsItemBinding;
        }

        public final SongEditTagsItemBinding getBinding() {
            return this.binding;
        }
    }

    public TagAdapter(List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "dataList");
        this.tags = list;
    }
}
