/*
 * Zero-argument function that supplies CreationExtras for building a view model. It prefers extras
 * from an optional producer and otherwise falls back to the owner's default creation extras.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final ViewModelStoreOwner owner;

    public CreationExtrasGetter(final Function0 function0, final ViewModelStoreOwner owner) {
        super(0);
        this.extrasProducer = function0;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 extrasProducer = this.extrasProducer;
        // A null producer, or a producer that returns null, falls through to the default, so only
        // a non-null result from the producer wins.
        if (extrasProducer != null) {
            CreationExtras creationExtras = (CreationExtras) extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // The cast requires the owner to also implement HasDefaultViewModelProviderFactory; any
        // other owner makes it throw ClassCastException.
        return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
    }
}
