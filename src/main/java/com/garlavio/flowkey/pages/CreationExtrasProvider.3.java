package com.garlavio.flowkey.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the explicit extras producer first, then the owner's default extras, and otherwise empty
 * extras.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProvider;
    public final Lazy ownerLazy;

    /**
     * The fragment passes null for extrasProvider, so the owner's defaults decide in practice.
     */
    public CreationExtrasProvider(Function0 extrasProvider, Lazy ownerLazy) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.ownerLazy = ownerLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProvider;
        if (producer != null) {
            CreationExtras creationExtras = (CreationExtras) producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
