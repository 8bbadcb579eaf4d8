/*
 * Wraps an owner producer so it can serve as the Lazy initializer; each invoke calls the producer
 * again and casts the result to ViewModelStoreOwner.
 */
package com.garlavio.g1.preset.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<? extends ViewModelStoreOwner> $ownerProducer;

    public ViewModelStoreOwnerSupplier(Function0<? extends ViewModelStoreOwner> function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The Lazy in GenrePickerFragment calls this once, so the producer runs only on first
        // access.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
