/*
 * Defers to another zero-argument function and casts its result to a ViewModelStoreOwner, so the
 * owner is found only when invoked.
 */
package com.garlavio.flowkey.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerGetter extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 ownerProducer;

    public OwnerGetter(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A non-owner result fails here with ClassCastException.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
