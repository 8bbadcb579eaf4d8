/*
 * Turns a producer function into a ViewModelStoreOwner by invoking it and casting the result; a
 * result of any other type fails with ClassCastException.
 */
package com.garlavio.medo.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CitationListFragment$OwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public CitationListFragment$OwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
