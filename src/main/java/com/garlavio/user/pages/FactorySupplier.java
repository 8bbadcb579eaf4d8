package com.garlavio.user.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ex.Function0;

import fx.Intrinsics;
import fx.Lambda;

import qw.Lazy;

/**
 * Supplies the ViewModel factory, preferring the owner's default and falling back to the
 * fragment's own.
 */
public final class FactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_createViewModelLazy;
    public final Lazy $owner$delegate;

    public FactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_createViewModelLazy = fragment;
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner u = s0_2.a(this.$owner$delegate);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = u instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)u : null;
        // Used only when the owner offers a default factory and that factory is non-null.
        if (hasDefaultViewModelProviderFactory != null && (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        // Fallback for owners that are not HasDefaultViewModelProviderFactory; the fragment's
        // factory is checked non-null below.
        factory = this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
        Intrinsics.f(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
