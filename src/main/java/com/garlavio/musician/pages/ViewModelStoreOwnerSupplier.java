/*
 * Adapts another no-argument function into one returning a ViewModelStoreOwner by casting its
 * result. EffectorDownloadsFragment wraps it in a Lazy so the owner is resolved once, on first
 * use.
 */
package com.garlavio.musician.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 supplier;

    public ViewModelStoreOwnerSupplier(Function0 function0) {
        super(0);
        this.supplier = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
