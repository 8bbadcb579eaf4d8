/*
 * Wraps a one-argument callback around a CollectionSampleFragment. When it is invoked with a
 * MedoTrackListResult, it appends the result's tracks to the fragment's list adapter and then
 * refreshes the fragment's empty state. A result that did not succeed is ignored entirely, so
 * neither the list nor the empty state changes.
 */
package com.garlavio.medo.studio.pages;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.MedoTrackListResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.FragmentCollectionsSamplesBinding;

import kotlin.Unit;

import adapters.TrackAdapter;

public final class CollectionSampleFragment$i$a extends Lambda implements Function1 {
    public final CollectionSampleFragment collectionSampleFragment;

    public CollectionSampleFragment$i$a(CollectionSampleFragment collectionSampleFragment) {
        super(1);
        this.collectionSampleFragment = collectionSampleFragment;
    }

    /**
     * The result must be non-null; a null argument throws before any fragment state is read.
     */
    public final void onTrackListLoaded(MedoTrackListResult it) {
        TrackAdapter sampleListAdapter;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSucceed()) {
            FragmentCollectionsSamplesBinding binding = this.collectionSampleFragment.binding;
            // An unset binding throws instead of silently skipping the update, so this must only
            // run while the fragment's view binding exists.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView.Adapter adapter = binding.list.getAdapter();
            // If the list has no adapter, or one that is not a TrackAdapter, nothing is appended
            // but the empty state is still refreshed.
            if (adapter instanceof TrackAdapter) {
                sampleListAdapter = (TrackAdapter) adapter;
            } else {
                sampleListAdapter = null;
            }
            if (sampleListAdapter != null) {
                MedoTrackListResult.Data data = it.getData();
                // Succeeded results with no data append nothing.
                sampleListAdapter.appendTracks(data != null ? data.getList() : null);
            }
            // Runs after the items are added so the empty state reflects them.
            this.collectionSampleFragment.updateEmptyState();
        }
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a MedoTrackListResult fails this cast with ClassCastException;
        // the return value is always Unit.
        onTrackListLoaded((MedoTrackListResult) o);
        return Unit.INSTANCE;
    }
}
