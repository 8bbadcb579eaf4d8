/*
 * Adapts a general producer into one that yields a ViewModelStoreOwner.
 */
package com.garlavio.medo.studio.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CollectionSampleFragment$o extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 $ownerProducer;

    public CollectionSampleFragment$o(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // No caching happens here: each call re-runs the producer, and a result that is not a
        // ViewModelStoreOwner throws ClassCastException.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
