package com.garlavio.medo.studio.pages;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.MedoTrackListResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.FragmentCollectionsSamplesBinding;

import kotlin.Unit;

import vh.SampleListAdapter;

/**
 * Callback that receives a loaded track list and pushes it into the sample list of the fragment it
 * holds.
 */
public final class CollectionSampleFragment$i$a extends Lambda implements Function1 {
    public final CollectionSampleFragment collectionSampleFragment;

    public CollectionSampleFragment$i$a(CollectionSampleFragment collectionSampleFragment) {
        this.collectionSampleFragment = collectionSampleFragment;
        super(1);
    }

    public final void onTrackListLoaded(MedoTrackListResult it) {
        SampleListAdapter sampleListAdapter;
        Intrinsics.checkNotNullParameter(it, "it");
        // A failed result leaves the list and the empty state untouched, so stale items stay
        // visible.
        if (it.isSucceed()) {
            FragmentCollectionsSamplesBinding binding = CollectionSampleFragment.getBindingOf(this.collectionSampleFragment);
            // A null binding throws here instead of skipping, so this must only run while the
            // fragment's view exists.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView.Adapter adapter = binding.list.getAdapter();
            if (adapter instanceof SampleListAdapter) {
                sampleListAdapter = (SampleListAdapter) adapter;
            } else {
                sampleListAdapter = null;
            }
            // If the list has no adapter, or one of another type, the items are dropped but the
            // empty state is still refreshed.
            if (sampleListAdapter != null) {
                MedoTrackListResult.Data data = it.getData();
                // Succeeded results with no data pass null to the adapter, not an empty list.
                sampleListAdapter.setItems(data != null ? data.getList() : null);
            }
            // Runs after setItems so the empty state reflects the new items.
            CollectionSampleFragment.refreshEmptyStateOf(this.collectionSampleFragment);
        }
    }

    @Override
    public Object invoke(Object o) {
        onTrackListLoaded((MedoTrackListResult) o);
        return Unit.INSTANCE;
    }
}
