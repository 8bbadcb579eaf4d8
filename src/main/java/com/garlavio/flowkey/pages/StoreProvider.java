/*
 * Returns the ViewModelStore of the owner held in ownerLazy. The Lazy resolves that owner on the
 * first call, and each invoke asks the owner for its store again.
 */
package com.garlavio.flowkey.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Lazy ownerLazy;

    public StoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        return owner.getViewModelStore();
    }
}
