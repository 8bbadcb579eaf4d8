/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. It is meant to be
 * wrapped in a Lazy that several suppliers share.
 */
package com.garlavio.user.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public OwnerSupplier(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.$ownerProducer.invoke();
    }
}
