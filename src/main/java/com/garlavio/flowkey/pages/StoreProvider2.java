package com.garlavio.flowkey.pages;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies the ViewModelStore of the owner, which is resolved from the Lazy only when invoke runs.
 */
public final class StoreProvider2 extends Lambda implements Function0<ViewModelStore> {

    public final Lazy ownerLazy;

    public StoreProvider2(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = s0_2.a(this.ownerLazy);
        return owner.getViewModelStore();
    }
}
