package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ex.a_2;

/**
 * Lazily supplies the ViewModel factory for a ViewModel owned by the owner held in the lazy, not
 * by the fragment itself.
 */
public final class DefaultViewModelFactoryProvider extends fx.u_2 implements a_2 {

    public final Fragment fragment;
    public final qw.i_2 lazy;

    public DefaultViewModelFactoryProvider(Fragment fragment, qw.i_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Resolving the lazy here means the owner is looked up only when a factory is first
        // requested.
        ViewModelStoreOwner owner = s0_2.a(this.lazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        // Use the owner's default factory if it has one, otherwise the fragment's.
        return (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) ? this.fragment.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
