/*
 * Applies a loaded song-list result to the fragment's list. Failed results are ignored. A
 * successful result has its songs appended to the RecyclerView's MedoSongAdapter, and the
 * empty-state view is refreshed afterwards.
 */
package com.garlavio.medo.studio.pages;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.MedoSongListResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.binding.FragmentListBinding;

import kotlin.Unit;

import adapters.MedoSongAdapter;

public final class SongListLoadCallback extends Lambda implements Function1 {
    public final CollectionSongsFragment $fragment;

    public SongListLoadCallback(CollectionSongsFragment collectionSongsFragment) {
        super(1);
        this.$fragment = collectionSongsFragment;
    }

    public final void onSongListLoaded(MedoSongListResult medoSongListResult) {
        Intrinsics.checkNotNullParameter(medoSongListResult, "it");
        boolean succeeded = medoSongListResult.isSucceed();
        // On failure neither the list nor the empty view changes, so whatever was shown stays.
        if (!succeeded) {
            return;
        }
        FragmentListBinding binding = CollectionSongsFragment.bindingOf(this.$fragment);
        List list = null;
        // An unset binding makes throwUninitializedPropertyAccessException throw, so the
        // assignment after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Only a MedoSongAdapter can accept the result; with any other adapter or none, the list
        // is left as is but the empty state is still refreshed.
        RecyclerView.Adapter adapter = binding.list.getAdapter();
        MedoSongAdapter songListAdapter;
        if (adapter instanceof MedoSongAdapter) {
            songListAdapter = (MedoSongAdapter) adapter;
        } else {
            songListAdapter = null;
        }
        if (songListAdapter != null) {
            // When the result carries no data, the adapter receives null instead of a list. When
            // it has data, the adapter receives data.getList().
            MedoSongListResult.Data data = medoSongListResult.getData();
            songListAdapter.appendSongs(data != null ? data.getList() : list);
        }
        // Runs after the append, so the empty state reflects the updated adapter contents.
        CollectionSongsFragment.refreshEmptyView(this.$fragment);
    }

    @Override
    public Object invoke(Object result) {
        this.onSongListLoaded((MedoSongListResult) result);
        return Unit.INSTANCE;
    }
}
