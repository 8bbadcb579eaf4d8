package com.garlavio.medo.studio.pages;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelStore;

import ex.Function0;

import fx.Lambda;

import qw.Lazy;

/**
 * ViewModelStore of the lazily resolved owner; reading it forces the owner to be produced.
 */
public final class CollectionSampleFragment$p extends Lambda implements Function0<ViewModelStore> {
    public final Lazy ownerLazy;

    public CollectionSampleFragment$p(Lazy lazy) {
        this.ownerLazy = lazy;
        super(0);
    }

    @Override
    public final ViewModelStore invoke() {
        return s0_2.a(this.ownerLazy).getViewModelStore();
    }
}
