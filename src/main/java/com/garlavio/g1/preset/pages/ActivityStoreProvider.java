package com.garlavio.g1.preset.pages;

import androidx.lifecycle.ViewModelStore;

import e.j_2;

import fx.u_2;

/**
 * Lazily supplies the owner's store, scoping the view model to that owner's lifetime.
 */
public final class ActivityStoreProvider extends u_2 implements ex.a_2 {
    public final j_2 $owner;

    public ActivityStoreProvider(j_2 viewModelStoreOwner) {
        super(0);
        this.$owner = viewModelStoreOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$owner.getViewModelStore();
    }
}
