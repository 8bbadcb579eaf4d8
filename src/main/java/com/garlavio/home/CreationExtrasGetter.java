/*
 * Supplies the CreationExtras for a lazily built ViewModel by taking the first source that yields
 * something: the given producer's extras, then the default extras of the owner held by ownerLazy,
 * then an empty set. ownerLazy is resolved only when the producer is null or returns null.
 */
package com.garlavio.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy ownerLazy;

    public CreationExtrasGetter(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer;
        producer = extrasProducer;
        // JaltaRexListFragment passes a null producer, so the owner's defaults always apply there.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        HasDefaultViewModelProviderFactory factory;
        final ViewModelStoreOwner owner;
        owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        // An owner that does not implement HasDefaultViewModelProviderFactory becomes null here,
        // which sends control to the empty extras below.
        factory = (HasDefaultViewModelProviderFactory) (owner instanceof HasDefaultViewModelProviderFactory ? owner : null);
        if (factory != null) {
            return factory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
