package com.garlavio.g1.songs.pages;

import androidx.lifecycle.ViewModelProvider;

import e.ViewModelStoreOwner2;

import ex.Function0;

import fx.Lambda;

/**
 * Lazy source of the activity's default ViewModel factory, used by the ViewModelLazy that builds
 * the list ViewModel.
 */
public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final ViewModelStoreOwner2 owner;

    public ViewModelFactoryGetter(final ViewModelStoreOwner2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
