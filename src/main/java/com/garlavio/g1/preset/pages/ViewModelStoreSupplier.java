/*
 * Supplies the ViewModelStore of the owner held by the shared Lazy, so the view model lives in
 * that owner's store. Here, that is the fragment's own store.
 */
package com.garlavio.g1.preset.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy<? extends ViewModelStoreOwner> $ownerProducer$delegate;

    public ViewModelStoreSupplier(Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        this.$ownerProducer$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The first call resolves the owner through the Lazy; later calls reuse that owner.
        ViewModelStoreOwner ownerProducer = ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue());
        return ownerProducer.getViewModelStore();
    }
}
