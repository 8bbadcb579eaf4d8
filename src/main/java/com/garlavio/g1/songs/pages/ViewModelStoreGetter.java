package com.garlavio.g1.songs.pages;

import androidx.lifecycle.ViewModelStore;

import e.ViewModelStoreOwner2;

import ex.Function0;

import fx.Lambda;

/**
 * Supplies the owner's ViewModelStore on demand; reading it lazily keeps construction-time code
 * from touching the store before the owner is ready.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final ViewModelStoreOwner2 owner;

    public ViewModelStoreGetter(final ViewModelStoreOwner2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
