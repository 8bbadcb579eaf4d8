/*
 * Zero-argument function that returns the CreationExtras used when a view model is created. The
 * Lazy owner is resolved only when the producer is missing or returns null, so a non-null producer
 * result never forces the owner's initialization.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/* Prefers the given extras producer, then the owner's default extras, then empty extras. */
public final class StudioCreationExtrasLookup extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Lazy viewModelLazy$delegate;

    public StudioCreationExtrasLookup(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.viewModelLazy$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 producer = this.$extrasProducer;
        // A null producer and a producer that returns null both take the fallback path; assignment
        // inside the condition keeps the producer's result for the final return.
        if (producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null) {
            // getValue runs the Lazy initializer on first access; the cast fails if the resolved
            // value is not a ViewModelStoreOwner.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.viewModelLazy$delegate.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultViewModelProviderFactory != null) {
                return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            }
            // Reached when the owner does not implement HasDefaultViewModelProviderFactory, so the
            // caller always receives non-null extras.
            return CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
