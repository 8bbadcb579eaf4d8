/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. Wrapped in a Lazy, this
 * lets the store, extras and factory suppliers share one owner.
 */
package com.garlavio.user.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NotLoggedInOwnerSupplier extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public NotLoggedInOwnerSupplier(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.$ownerProducer.invoke();
    }
}
