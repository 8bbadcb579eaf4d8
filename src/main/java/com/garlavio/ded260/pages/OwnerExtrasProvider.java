/*
 * Chooses the CreationExtras for a view model whose owner comes from a Lazy, in three steps. It
 * uses the producer's extras when they are non-null. Otherwise it uses the owner's default extras
 * if the owner implements HasDefaultViewModelProviderFactory. Otherwise it returns
 * CreationExtras.Empty.
 */
package com.garlavio.ded260.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProducer;
    public final Lazy lazy;

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // The Lazy is read only here, so a producer that supplies extras never forces the owner to
        // resolve.
        ViewModelStoreOwner resolved = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory owner = (HasDefaultViewModelProviderFactory) (resolved instanceof HasDefaultViewModelProviderFactory ? resolved : null);
        if (owner != null) {
            return owner.getDefaultViewModelCreationExtras();
        }

        // An owner without a default factory gets empty extras, never null.
        return CreationExtras.Empty.INSTANCE;
    }

    public OwnerExtrasProvider(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.lazy = lazy;
    }
}
