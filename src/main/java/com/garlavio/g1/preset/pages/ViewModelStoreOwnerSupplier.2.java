package com.garlavio.g1.preset.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps an owner producer and casts its result, so the producer must yield a ViewModelStoreOwner
 * or the cast fails.
 */
public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ViewModelStoreOwnerSupplier(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
