/*
 * Adapts a no-argument function into one typed to return a ViewModelStoreOwner, calling the
 * wrapped function afresh on every invoke.
 */
package com.garlavio.medo.studio.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 ownerProducer;

    public OwnerProducer(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Throws ClassCastException if the wrapped function returns something that is not a
        // ViewModelStoreOwner; a null result passes the cast unchanged.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
