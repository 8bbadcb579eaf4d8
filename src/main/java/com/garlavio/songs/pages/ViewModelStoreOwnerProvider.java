/*
 * Turns a producer into a store-owner supplier. Each call invokes the producer again and casts the
 * result to ViewModelStoreOwner, so a non-null result of another type fails with a
 * ClassCastException.
 */
package com.garlavio.songs.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 producer;

    public ViewModelStoreOwnerProvider(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return  (ViewModelStoreOwner) this.producer.invoke();
    }
}
