package com.garlavio.g1.preset.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies creation extras, preferring the caller's producer and otherwise taking the owner's
 * defaults.
 */
public final class CreationExtrasSupplier extends Lambda implements Function0 {

    public final Function0 extrasProducer;

    public final Lazy ownerDelegate;

    public CreationExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerDelegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner owner;
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // A producer that is absent or that returns null both fall through to the owner's
        // defaults.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
        // An owner with no default factory gets empty extras, so the result is never null.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
