/*
 * Zero-argument function that returns the owner's default ViewModelProvider.Factory, looked up
 * again each time it is invoked.
 */
package com.garlavio.g1.songs.pages;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public DefaultFactoryGetter(final ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner must also implement HasDefaultViewModelProviderFactory, otherwise this cast
        // throws ClassCastException.
        return ((HasDefaultViewModelProviderFactory) this.owner).getDefaultViewModelProviderFactory();
    }
}
