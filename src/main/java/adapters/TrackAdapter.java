/*
 * Shows a list of SongTrack items in a RecyclerView, one row per track with its title and cover.
 * Rows alternate between a clear and a tinted background. The caller's list is the only store and
 * is edited in place: addTrackToTop, updateTrack, replaceTracks and appendTracks each change it
 * and then send the matching notification. Each holder sets its more-button and row click
 * listeners once, and at click time looks up the track at its current position to hand to the
 * callback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.SongTrack;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.ImageLoader;
import app.binding.CollectionsSampleItemBinding;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import styling.ViewStyler;

import java.util.Iterator;
import java.util.List;

public final class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> {

    public final Context context;

    /**
     * Held by reference, not copied; every edit method mutates the caller's list, so it must
     * support add and remove.
     */
    public final List tracks;

    public final Function1 onMoreClicked;

    public final Function1 onItemClicked;

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CollectionsSampleItemBinding binding = CollectionsSampleItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TrackViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TrackViewHolder
                                         trackViewHolder, int i) {
        Intrinsics.checkNotNullParameter(trackViewHolder, "holder");
        CollectionsSampleItemBinding binding = trackViewHolder.getBinding();
        YYLinearLayout yYLinearLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(yYLinearLayout, "getRoot(...)");
        // Even positions get a transparent background and odd ones bg_card_a50, so positions 0, 1,
        // 2 come out clear, tinted, clear. The colour is set on each bind because holders are
        // reused.
        ViewStyler.setLinearLayoutBackground(yYLinearLayout, context.getColor(i % 2 == 0 ? R.color.transparent : R.color.bg_card_a50));
        trackViewHolder.bind((SongTrack) tracks.get(i));
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public final Context getContext() {
        return context;
    }

    public final List getTracks() {
        return tracks;
    }

    public final Function1 getOnItemClicked() {
        return onItemClicked;
    }

    public final Function1 getOnMoreClicked() {
        return onMoreClicked;
    }

    public final class TrackViewHolder extends RecyclerView.ViewHolder {
        public final CollectionsSampleItemBinding binding;

        public TrackViewHolder(CollectionsSampleItemBinding collectionsSampleItemBinding) {
            super(collectionsSampleItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(collectionsSampleItemBinding, "binding");
            this.binding = collectionsSampleItemBinding;
            // Attached once per holder; both handlers resolve the position on click, so a reused
            // holder passes the track it currently shows.
            binding.more.setOnClickListener(view -> _init_$lambda$0(this, TrackAdapter.this, view));
            binding.getRoot().setOnClickListener(view -> _init_$lambda$1(this, TrackAdapter.this, view));
        }

        public static final void _init_$lambda$0(TrackViewHolder trackViewHolder, TrackAdapter trackAdapter, View view) {
            Intrinsics.checkNotNullParameter(trackViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(trackAdapter, "this$1");
            int position = trackViewHolder.getBindingAdapterPosition();
            // -1 (NO_POSITION) means the holder has no current item, for example just after a data
            // change. The callback is skipped, but the click is still tracked.
            if (position >= 0) {
                trackAdapter.getOnMoreClicked().invoke(trackAdapter.getTracks().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public static final void _init_$lambda$1(TrackViewHolder trackViewHolder, TrackAdapter trackAdapter, View view) {
            Intrinsics.checkNotNullParameter(trackViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(trackAdapter, "this$1");
            int position = trackViewHolder.getBindingAdapterPosition();
            if (position >= 0) {
                trackAdapter.getOnItemClicked().invoke(trackAdapter.getTracks().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final CollectionsSampleItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(SongTrack songTrack) {
            Intrinsics.checkNotNullParameter(songTrack, "song");
            binding.name.setText(songTrack.getTitle());
            // A new Glide request on the same ImageView replaces the old one, so a reused row does
            // not show the previous track's cover. The placeholder shows while loading.
            RequestBuilder requestBuilder = (RequestBuilder) ImageLoader.INSTANCE.with(TrackAdapter.this.getContext()).load(songTrack.getImageUrl()).placeholder(R.drawable.ic_banner_placeholder);

            requestBuilder.into(binding.image);
        }
    }

    public final void addTrackToTop(SongTrack songTrack) {
        Intrinsics.checkNotNullParameter(songTrack, "track");
        tracks.add(0, songTrack);
        // Every row shifts down by one, so the whole list is refreshed and all stripe colours are
        // recomputed.
        notifyDataSetChanged();
    }

    /**
     * Replaces the first track with the same track id in place; if none matches nothing happens.
     * For [A(id 7), B(id 9)] and B'(id 9), the loop finds index 1, B' takes B's slot, and only row
     * 1 is rebound.
     */
    public final void updateTrack(SongTrack songTrack) {
        Intrinsics.checkNotNullParameter(songTrack, "track");
        Iterator iterator2 = tracks.iterator();
        int index$iv = 0;
        Pair found;
        while (true) {
            if (!iterator2.hasNext()) {
                found = null;
                break;
            }
            Object item = iterator2.next();
            int next = index$iv + 1;
            // The index goes negative only after Integer.MAX_VALUE elements; throwing keeps a
            // wrapped index from being used.
            if (index$iv < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (((SongTrack) item).getTrackId() == songTrack.getTrackId()) {
                found = new Pair(index$iv, item);
                break;
            }
            index$iv = next;
        }
        if (found != null) {
            tracks.remove(((Number) found.getFirst()).intValue());
            tracks.add(((Number) found.getFirst()).intValue(), songTrack);
            notifyItemChanged(((Number) found.getFirst()).intValue());
        }
    }

    /**
     * Clears first, so null leaves the adapter empty. Every row is redrawn.
     */
    public final void replaceTracks(List tracks) {
        this.tracks.clear();
        if (tracks != null) {
            this.tracks.addAll(tracks);
        }
        notifyDataSetChanged();
    }

    public final void appendTracks(List collections) {
        if (collections != null) {
            tracks.addAll(collections);

            // Computed after addAll: with 10 tracks and 5 appended, size is 15 and rows 10 to 14
            // are inserted. Earlier rows keep their stripes.
            notifyItemRangeInserted(tracks.size() - collections.size(), collections.size());
        }
    }


    public TrackAdapter(Context context, List list, Function1 function1, Function1 function12) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(list, "list");

        Intrinsics.checkNotNullParameter(function1, "whenOnMoreClicked");

        Intrinsics.checkNotNullParameter(function12, "whenOnItemClicked");

        this.context = context;

        this.tracks = list;

        this.onMoreClicked = function1;

        this.onItemClicked = function12;
    }
}
