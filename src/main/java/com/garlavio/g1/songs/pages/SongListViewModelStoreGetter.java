package com.garlavio.g1.songs.pages;

import androidx.lifecycle.ViewModelStore;

import e.ViewModelStoreOwner2;

import ex.Function0;

import fx.Lambda;

/**
 * Lazy source of the activity's ViewModelStore for the list ViewModel, read only when the
 * ViewModel is first requested.
 */
public final class SongListViewModelStoreGetter extends Lambda implements Function0 {
    public final ViewModelStoreOwner2 owner;

    public SongListViewModelStoreGetter(final ViewModelStoreOwner2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
