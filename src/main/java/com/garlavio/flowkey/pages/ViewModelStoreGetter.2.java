package com.garlavio.flowkey.pages;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelStore;

import ex.Function0;

import fx.Lambda;

import qw.Lazy;

/**
 * Supplies the store of a lazily resolved owner; the owner is resolved only on the first call.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0<ViewModelStore> {
    public final Lazy ownerDelegate;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.ownerDelegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return s0_2.a(this.ownerDelegate).getViewModelStore();
    }
}
