/*
 * Calls the wrapped Function0 and casts the result to ViewModelStoreOwner; given FragmentSupplier,
 * the fragment becomes the owner, and a result that is not an owner throws ClassCastException.
 */
package com.garlavio.flowkey.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public ViewModelStoreOwnerSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.ownerProducer.invoke();
    }
}
