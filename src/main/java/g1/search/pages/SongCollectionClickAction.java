/*
 * Handles a tap on a song collection row. It records a "SongListClick" event with the collection's
 * id, title and song count, then opens G1CollectionSongsActivity for that collection. It is
 * created once per adapter by G1SearchFragment and reaches the fragment only for its context.
 */
package g1.search.pages;

import android.content.Context;
import android.os.Bundle;

import com.garlavio.data.G1SongCollection;
import com.garlavio.g1.songs.pages.G1CollectionSongsActivity;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongCollectionClickAction extends Lambda implements Function1 {
    public final G1SearchFragment fragment;

    public SongCollectionClickAction(G1SearchFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

    public final void openSongCollection(G1SongCollection it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        bundle.putInt("song_list_id", it.getCollectionId());
        bundle.putString("song_list_name", it.getTitle());
        bundle.putInt("song_count", it.getListTotal());
        // The event is recorded before navigation, so it is sent even if starting the activity
        // fails.
        AnalyticsTracker.track(tracker, "SongListClick", bundle, false, 4, null);
        G1CollectionSongsActivity.Companion companion = G1CollectionSongsActivity.Companion;
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Only the collection id is passed on; the title and count are used for analytics alone.
        companion.createBuilder(context).collectionId(it.getCollectionId()).start();
    }

    @Override
    public Object invoke(Object collection) {
        this.openSongCollection((G1SongCollection) collection);
        return Unit.INSTANCE;
    }
}
