/*
 * Supplies CreationExtras for a view model tied to a lazily resolved ViewModelStoreOwner. An
 * optional producer wins when it returns non-null. Otherwise the owner's default creation extras
 * are used if the owner offers them, and an empty set if it does not.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class OwnerCreationExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Lazy<? extends ViewModelStoreOwner> ownerLazy;

    public OwnerCreationExtrasProducer(Function0 function0, Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        // Checked first so that a caller's extras override the owner's defaults; a null result
        // falls through rather than being returned.
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        // getValue resolves the Lazy, so the owner is reached only when the producer gave no
        // extras.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        // Owners that do not implement HasDefaultViewModelProviderFactory have no default extras,
        // which leaves the empty fallback below.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
