/*
 * Shows a list of songs, each as a cover image and a title, and reports taps as the position
 * together with the song. The list passed to the constructor is kept and changed in place:
 * replaceSongs swaps all of it, appendSongs adds to the end and removeSong drops one entry by
 * melody id. Each of these sends the matching notification so the RecyclerView redraws only what
 * changed. Click listeners are set once per holder, and the song is looked up by adapter position
 * when the tap happens.
 */
package app.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.MedoSong;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.binding.MedoSongsItemBinding;
import app.config.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SongAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Context context;

    @NotNull
    public final List<MedoSong> songs;

    @NotNull
    public final Function2<? super Integer, ? super MedoSong, Unit> itemClickListener;

    public final class SongViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final MedoSongsItemBinding binding;

        public SongViewHolder(@NotNull MedoSongsItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
            SongViewHolder holder = this;

            // The listener is set once, at creation. The tapped song is looked up when the tap
            // happens, so rebinding needs no new listener.
            binding.getRoot().setOnClickListener(view -> onItemClick(holder, SongAdapter.this, view));
        }

        public final void bindSong(MedoSong song) {
            Intrinsics.checkNotNullParameter(song, "song");

            binding.name.setText(song.getTitle());

            ImageLoader.Companion.with(getContext())
                    .load(song.getImageUrl())
                    .placeholder(R.drawable.ic_banner_placeholder)
                    .into(binding.songCover);
        }
    }

    public SongAdapter(
            @NotNull Context context,
            @NotNull List<MedoSong> list,
            @NotNull Function2<? super Integer, ? super MedoSong, Unit> whenItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(whenItemClicked, "whenItemClicked");

        this.context = context;
        this.songs = list;
        this.itemClickListener = whenItemClicked;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final List<MedoSong> getSongs() {
        return this.songs;
    }

    @NotNull
    public final Function2<? super Integer, ? super MedoSong, Unit> getItemClickListener() {
        return this.itemClickListener;
    }

    public void onBindViewHolder(@NotNull SongViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindSong(this.songs.get(position));
    }

    /**
     * An empty payload list falls through to the base adapter, which runs the full two-argument
     * bind. A non-empty list leaves the row as it is.
     */
    public void bindWithPayloads(@NotNull SongViewHolder holder, int position, @NotNull List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");

        if (list.isEmpty()) {
            super.onBindViewHolder(holder, position, list);
        }
    }

    @NotNull
    @Override
    public SongViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is not attached to the parent here, because the RecyclerView attaches item
        // views itself.
        MedoSongsItemBinding binding = MedoSongsItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SongViewHolder(binding);
    }

    /**
     * Must be given a different list from songs, because songs is cleared before the copy.
     */
    public final void replaceSongs(@NotNull List<MedoSong> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.songs.clear();
        this.songs.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast works because onCreateViewHolder only creates SongViewHolder.
        onBindViewHolder((SongViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List list) {
        bindWithPayloads((SongViewHolder) holder, position, list);
    }

    /**
     * An empty list returns early, so no notification is sent.
     */
    public final void appendSongs(@NotNull List<MedoSong> list) {
        Intrinsics.checkNotNullParameter(list, "list");

        if (list.isEmpty()) {
            return;
        }
        int size = this.songs.size();
        this.songs.addAll(list);
        // The new rows start at the old size. For example, with 10 songs, appending 5 reports an
        // insertion at 10 with a count of 5.
        notifyItemRangeInserted(size, list.size());
    }

    /**
     * Only the first song whose melody id equals the given id is removed. If there is no match,
     * nothing happens.
     */
    public final void removeSong(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");

        MedoSong song = null;
        for (MedoSong medoSong : this.songs) {
            if (Intrinsics.areEqual(medoSong.getMelodyId(), id)) {
                song = medoSong;
                break;
            }
        }

        if (song != null) {
            int index = this.songs.indexOf(song);
            this.songs.remove(index);
            // Row removal is reported at the same index that was taken out of the list, so the
            // following rows shift up by one.
            notifyItemRemoved(index);
        }
    }

    public static final void onItemClick(SongViewHolder holder, SongAdapter adapterThis, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapterThis, "this$1");

        // The position is -1 when the holder is not bound, and the range check then skips the
        // callback. The tracking call still runs.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < adapterThis.getSongs().size()) {
            adapterThis.getItemClickListener().invoke(position, adapterThis.getSongs().get(position));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
