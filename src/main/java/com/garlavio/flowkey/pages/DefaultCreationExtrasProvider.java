/*
 * Supplies the CreationExtras for a lazily created ViewModel. A non-null result from the caller's
 * producer wins. Otherwise the extras come from the owner held in the lazy, and the empty extras
 * are the last resort. The owner lazy is resolved only when the producer is absent or returns
 * null.
 */
package com.garlavio.flowkey.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy ownerLazy;

    public DefaultCreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.extrasProducer;
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Resolving the lazy here, not in the constructor, defers the owner lookup until extras
        // are actually requested.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factory = null;
        }
        if (factory != null) {
            return factory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
