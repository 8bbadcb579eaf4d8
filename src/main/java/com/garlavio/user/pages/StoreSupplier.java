package com.garlavio.user.pages;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelStore;

import ex.Function0;

import fx.Lambda;

import qw.Lazy;

/**
 * Supplies the ViewModelStore for the delegate, taken from the lazily resolved owner.
 */
public final class StoreSupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public StoreSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the lazy here resolves the owner on first use, not at construction.
        return s0_2.a(this.$owner$delegate).getViewModelStore();
    }
}
