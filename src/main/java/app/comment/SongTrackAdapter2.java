/*
 * Shows song tracks in a RecyclerView with a cover, a title and a colored category label, and
 * reports taps to an optional callback. The adapter holds the list passed to its constructor
 * directly, so replaceSongs clears and refills that same list before rebinding every row. Each
 * holder sets its click listener once when it is created, and bindSong fills it on each bind. A
 * payload bind does nothing unless the payload list is empty.
 */
package app.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.binding.SongTrackItemBinding;

import app.config.ImageLoader;

import app.cylarix.TrackTypeMapper;

public final class SongTrackAdapter2 extends RecyclerView.Adapter {

    public final Context context;
    public final List<SongTrack> songs;
    /**
     * May be null, in which case taps are only tracked.
     */
    public final Function1<? super SongTrack, Unit> onItemClick;

    // Default-argument constructor: when flag 0x4 is set the click callback is left out.
    public SongTrackAdapter2(Context context, List<SongTrack> list, Function1<? super SongTrack, Unit> function1, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, list, (defaultsMask & 4) != 0 ? null : function1);
    }

    public SongTrackAdapter2(Context context, List<SongTrack> list, Function1<? super SongTrack, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.songs = list;
        this.onItemClick = function1;
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<SongTrack> getSongs() {
        return this.songs;
    }

    public final Function1<? super SongTrack, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    /**
     * This class is inner rather than static, so the holder can read its adapter's songs, context
     * and callback.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final SongTrackItemBinding binding;

        public SongViewHolder(SongTrackItemBinding songTrackItemBinding) {
            super(songTrackItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(songTrackItemBinding, "binding");
            this.binding = songTrackItemBinding;

            // The listener is set once per holder rather than on each bind. The position is looked
            // up at tap time, so recycled holders report their current song. Positions of -1 or
            // past the end skip the callback.
            songTrackItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    int position = getBindingAdapterPosition();
                    if (position >= 0 && position < songs.size()) {
                        Function1 itemClickCallback = getOnItemClick();
                        if (itemClickCallback != null) {
                            itemClickCallback.invoke(songs.get(position));
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        public final void bindSong(SongTrack song) {
            Intrinsics.checkNotNullParameter(song, "song");
            // A removed track shows a fixed notice and icon in place of its title and cover. The
            // category label is still drawn from the track.
            if (song.getHasRemoved()) {
                binding.songName.setText(getContext().getString(R.string.track_removed_tips));
                ImageLoader.INSTANCE.fromContext(getContext()).load(R.drawable.ic_track_removed).into(binding.cover);
            } else {
                binding.songName.setText(song.getTitle());
                ImageLoader.INSTANCE.fromContext(getContext()).load(song.getImageUrl()).placeholder(R.drawable.ic_banner_placeholder).into(binding.cover);
            }
            binding.type.setText(song.getCategory());
            // The label color comes from the category through TrackTypeMapper, as a color resource
            // resolved against the context.
            binding.type.setTextColor(getContext().getColor(TrackTypeMapper.INSTANCE.getTrackColor(song.getCategory())));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SongTrackItemBinding inflate = SongTrackItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SongViewHolder(inflate);
    }

    public final void replaceSongs(List<SongTrack> songs) {
        // Clearing first means a null argument leaves the list empty. The list is the one passed
        // to the constructor, so the caller's reference sees the change too.
        this.songs.clear();
        if (songs != null) {
            List<SongTrack> current = this.songs;

            current.addAll(songs);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SongViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        // Both bind paths go through this class's own methods. Only one view type is created, so
        // the cast matches every holder.
        bindItemWithPayloads((SongViewHolder) holder, position, list);
    }

    public void bindItem(SongViewHolder vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        vh.bindSong(songs.get(position));
    }

    public void bindItemWithPayloads(SongViewHolder vh, int position, List<?> payloads) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list goes to the superclass, which calls the two-argument
        // onBindViewHolder for a full bind. With any payload, nothing is redrawn.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(vh, position, payloads);
        }
    }
}
