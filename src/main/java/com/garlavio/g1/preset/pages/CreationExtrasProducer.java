/*
 * Supplies the CreationExtras used when a ViewModel is created for an owner that is resolved
 * lazily. A producer passed in by the caller wins when it returns a non-null value. Otherwise the
 * extras come from the owner, so the owner Lazy is touched only on that fallback path.
 */
package com.garlavio.g1.preset.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class CreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null; a null producer and a producer that returns null both fall through to the
     * owner's extras.
     */
    public final Function0<? extends CreationExtras> $extrasProducer;
    public final Lazy $lazyOwner;

    public CreationExtrasProducer(Function0<? extends CreationExtras> function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$lazyOwner = lazy;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0<? extends CreationExtras> function0 = this.$extrasProducer;
        if (!(function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null)) {
            return creationExtras;
        }
        // The owner is resolved here, not in the constructor, so it is not needed until extras are
        // first asked for.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$lazyOwner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner without a default factory yields CreationExtras.Empty, not null.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
