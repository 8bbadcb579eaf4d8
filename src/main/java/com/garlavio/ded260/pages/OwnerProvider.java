/*
 * Calls the wrapped producer on every invoke and casts the result to ViewModelStoreOwner. Nothing
 * is cached, and a result of another type throws ClassCastException.
 */
package com.garlavio.ded260.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    public final Function0 producer;

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }

    public OwnerProvider(Function0 producer) {
        super(0);
        this.producer = producer;
    }
}
