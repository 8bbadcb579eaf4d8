package com.garlavio.g1.creation.pages;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelStore;

import ex.Function0;

import fx.Lambda;

import qw.Lazy;

/**
 * Resolves the lazy owner on every call and hands back that owner's store.
 */
public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreProducer(Lazy lazy) {
        this.lazy = lazy;
        super(0);
    }

    @Override
    // ex.Function0
    public final ViewModelStore invoke() {
        return s0_2.a(this.lazy).getViewModelStore();
    }
}
