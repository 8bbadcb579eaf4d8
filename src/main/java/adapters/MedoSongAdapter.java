/*
 * Shows a list of MedoSong items in a RecyclerView, one row per song with its title and cover
 * image. Rows alternate between a clear and a tinted background. The adapter keeps the caller's
 * list as its only store and edits it in place: addSongToTop, updateSong, removeSongById,
 * replaceSongs and appendSongs each change the list and then send the matching RecyclerView
 * notification, so any other change to that list must be followed by a notify call from the
 * caller. Each view holder sets its two click listeners once, and at click time looks up the song
 * at the holder's current position to pass to the more-button or row callback.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.garlavio.data.MedoSong;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.config.ImageLoader;
import app.binding.CollectionsSongItemBinding;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import styling.ViewStyler;

import java.util.Iterator;
import java.util.List;

public final class MedoSongAdapter extends RecyclerView.Adapter<MedoSongAdapter.MedoSongViewHolder> {

    public final Context context;

    /**
     * Held by reference, not copied, so the caller's list is changed by every edit method here and
     * must support add and remove.
     */
    public final List songs;

    /**
     * Receives the MedoSong of the row whose more button was tapped; the row callback below
     * receives it for a tap anywhere else on the row.
     */
    public final Function1 onMoreClicked;

    public final Function1 onItemClicked;

    @Override
    public MedoSongViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        CollectionsSongItemBinding binding = CollectionsSongItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new MedoSongViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MedoSongViewHolder
                                         medoSongViewHolder, int i) {
        Intrinsics.checkNotNullParameter(medoSongViewHolder, "holder");
        CollectionsSongItemBinding binding = medoSongViewHolder.getBinding();
        YYLinearLayout yYLinearLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(yYLinearLayout, "getRoot(...)");
        // Even positions get a transparent background and odd ones the bg_card_a50 tint, so rows
        // 0, 1, 2 come out clear, tinted, clear. The colour is set on every bind because holders
        // are reused at other positions.
        ViewStyler.setLinearLayoutBackground(yYLinearLayout, context.getColor(i % 2 == 0 ? R.color.transparent : R.color.bg_card_a50));
        medoSongViewHolder.bind((MedoSong) songs.get(i));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    public final Context getContext() {
        return context;
    }

    public final List getSongs() {
        return songs;
    }

    public final Function1 getOnItemClicked() {
        return onItemClicked;
    }

    public final Function1 getOnMoreClicked() {
        return onMoreClicked;
    }

    /**
     * Inner class so the click handlers and bind can reach the adapter's list, callbacks and
     * context.
     */
    public final class MedoSongViewHolder extends RecyclerView.ViewHolder {
        public final CollectionsSongItemBinding binding;

        public MedoSongViewHolder(CollectionsSongItemBinding collectionsSongItemBinding) {
            super(collectionsSongItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(collectionsSongItemBinding, "binding");
            this.binding = collectionsSongItemBinding;
            // Listeners are attached once per holder, not per bind; because they resolve the
            // position only when clicked, a reused holder reports the song it shows now.
            binding.more.setOnClickListener(view -> _init_$lambda$0(this, MedoSongAdapter.this, view));
            binding.getRoot().setOnClickListener(view -> _init_$lambda$1(this, MedoSongAdapter.this, view));
        }

        public static final void _init_$lambda$0(MedoSongViewHolder medoSongViewHolder, MedoSongAdapter medoSongAdapter, View view) {
            Intrinsics.checkNotNullParameter(medoSongViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(medoSongAdapter, "this$1");
            int position = medoSongViewHolder.getBindingAdapterPosition();
            // getBindingAdapterPosition gives -1 (NO_POSITION) when the holder is not bound to a
            // current item, for example right after a removal. The callback is then skipped, but
            // the click is still tracked below.
            if (position >= 0) {
                medoSongAdapter.getOnMoreClicked().invoke(medoSongAdapter.getSongs().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public static final void _init_$lambda$1(MedoSongViewHolder medoSongViewHolder, MedoSongAdapter medoSongAdapter, View view) {
            Intrinsics.checkNotNullParameter(medoSongViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(medoSongAdapter, "this$1");
            int position = medoSongViewHolder.getBindingAdapterPosition();
            if (position >= 0) {
                medoSongAdapter.getOnItemClicked().invoke(medoSongAdapter.getSongs().get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public final CollectionsSongItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(MedoSong medoSong) {
            Intrinsics.checkNotNullParameter(medoSong, "song");
            binding.name.setText(medoSong.getTitle());
            // Loading into the same ImageView replaces any earlier Glide request for it, so a
            // reused row does not keep loading the previous song's cover; the placeholder shows
            // until the new image arrives.
            RequestBuilder requestBuilder = (RequestBuilder) ImageLoader.INSTANCE.with(MedoSongAdapter.this.getContext()).load(medoSong.getImageUrl()).placeholder(R.drawable.ic_banner_placeholder);

            requestBuilder.into(binding.image);
        }
    }

    public final void addSongToTop(MedoSong medoSong) {
        Intrinsics.checkNotNullParameter(medoSong, "song");
        songs.add(0, medoSong);
        // Inserting at index 0 moves every row down by one, so the whole list is refreshed and
        // every stripe colour is recomputed.
        notifyDataSetChanged();
    }

    /**
     * Replaces the first song whose melody id equals the given song's and keeps its position; with
     * no match nothing changes. Example: for [A(id 1), B(id 2)] and B'(id 2), the loop finds (1,
     * B), B is removed, B' is inserted at 1, and only row 1 is rebound. Ids are compared
     * null-safely, so two null ids count as a match.
     */
    public final void updateSong(MedoSong medoSong) {
        Intrinsics.checkNotNullParameter(medoSong, "song");
        Iterator iterator2 = songs.iterator();
        int index$iv = 0;
        Pair found;
        while (true) {
            if (!iterator2.hasNext()) {
                found = null;
                break;
            }
            Object item = iterator2.next();
            int next = index$iv + 1;
            // The index goes negative only after passing Integer.MAX_VALUE elements; throwing here
            // stops a wrapped index from being used.
            if (index$iv < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(((MedoSong) item).getMelodyId(), medoSong.getMelodyId())) {
                found = new Pair(index$iv, item);
                break;
            }
            index$iv = next;
        }
        if (found != null) {
            // Remove followed by add at the same index leaves the other positions unchanged, so
            // notifying just that one row is enough.
            songs.remove(((Number) found.getFirst()).intValue());
            songs.add(((Number) found.getFirst()).intValue(), medoSong);
            notifyItemChanged(((Number) found.getFirst()).intValue());
        }
    }

    /**
     * Removes the first song with the given melody id, or does nothing if none matches. The full
     * refresh is needed because every later row moves up and its stripe colour flips.
     */
    public final void removeSongById(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        Iterator $this$find$iv = songs.iterator();
        Object element$iv;
        while (true) {
            if (!$this$find$iv.hasNext()) {
                element$iv = null;
                break;
            }
            element$iv = $this$find$iv.next();
            if (Intrinsics.areEqual(((MedoSong) element$iv).getMelodyId(), str)) {
                break;
            }
        }
        MedoSong it = (MedoSong) element$iv;
        if (it != null) {
            int pos = songs.indexOf(it);
            songs.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears first, so a null argument leaves the adapter empty rather than unchanged.
     */
    public final void replaceSongs(List songs) {
        this.songs.clear();
        if (songs != null) {
            this.songs.addAll(songs);
        }
        notifyDataSetChanged();
    }

    public final void appendSongs(List collections) {
        if (collections != null) {
            songs.addAll(collections);

            // The start is computed after addAll: with 5 songs and 3 appended, size is 8 and rows
            // 5 to 7 are inserted. Existing rows keep their positions and stripes. An empty list
            // notifies a range of 0.
            notifyItemRangeInserted(songs.size() - collections.size(), collections.size());
        }
    }


    /**
     * All four arguments are checked non-null; the list is stored as given and becomes the
     * adapter's live data.
     */
    public MedoSongAdapter(Context context, List list, Function1 function1, Function1 function12) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(list, "list");

        Intrinsics.checkNotNullParameter(function1, "whenOnMoreClicked");

        Intrinsics.checkNotNullParameter(function12, "whenOnItemClicked");

        this.context = context;

        this.songs = list;

        this.onMoreClicked = function1;

        this.onItemClicked = function12;
    }
}
