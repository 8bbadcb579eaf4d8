/*
 * Zero-argument function that supplies CreationExtras for the song list view model. It uses extras
 * from an optional producer when that producer returns non-null, and otherwise uses the owner's
 * defaults.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SongListCreationExtrasGetter extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ViewModelStoreOwner owner;

    public SongListCreationExtrasGetter(final Function0 function0, final ViewModelStoreOwner owner) {
        super(0);
        this.extrasProducer = function0;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 extrasProducer = this.extrasProducer;
        // G1SongListActivity passes a null producer, so there this always falls through to the
        // activity's default extras.
        if (extrasProducer != null) {
            CreationExtras creationExtras = (CreationExtras) extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // The owner must also implement HasDefaultViewModelProviderFactory, or this cast throws
        // ClassCastException.
        return ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
    }
}
