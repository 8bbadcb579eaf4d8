/*
 * Adapts a no-argument producer into a ViewModelStoreOwner supplier by casting its result; a
 * non-owner result throws ClassCastException, while null passes through.
 */
package com.garlavio.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreOwnerGetter(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
