/*
 * Zero-argument function returning the owner's default ViewModelProvider.Factory, which
 * G1SongListActivity uses to create its view model.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelFactoryGetter(final ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The cast requires the owner to implement HasDefaultViewModelProviderFactory, otherwise
        // it throws ClassCastException.
        return ((androidx.lifecycle.HasDefaultViewModelProviderFactory) this.owner).getDefaultViewModelProviderFactory();
    }
}
