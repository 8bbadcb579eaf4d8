package com.garlavio.flowkey.pages;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies the ViewModelStore of the lazily resolved owner.
 */
public final class StoreProvider extends Lambda implements Function0<ViewModelStore> {

    public final Lazy ownerLazy;

    public StoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The owner is read from the Lazy here, at invoke time, rather than captured at
        // construction.
        ViewModelStoreOwner owner = s0_2.a(this.ownerLazy);
        return owner.getViewModelStore();
    }
}
