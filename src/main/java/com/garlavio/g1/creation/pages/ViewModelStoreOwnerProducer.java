/*
 * Wraps another zero-argument producer and casts its result to ViewModelStoreOwner; a result of
 * any other type throws ClassCastException, while null passes the cast unchanged.
 */
package com.garlavio.g1.creation.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProducer extends Lambda implements Function0 {
    public final Function0 producer;

    public ViewModelStoreOwnerProducer(Function0 function0) {
        super(0);
        this.producer = function0;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
