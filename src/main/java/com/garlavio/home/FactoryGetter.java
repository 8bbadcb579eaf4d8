/*
 * Supplies the ViewModelProvider.Factory for a lazily built ViewModel. It resolves the owner from
 * ownerLazy and uses that owner's default factory, falling back to the fragment's own default
 * factory when the owner provides none.
 */
package com.garlavio.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public FactoryGetter(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory hasFactory;
        final ViewModelStoreOwner owner;
        ViewModelProvider.Factory factory;
        ViewModelProvider.Factory superFactory;
        owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        hasFactory = (HasDefaultViewModelProviderFactory) (owner instanceof HasDefaultViewModelProviderFactory ? owner : null);
        // The fallback covers an owner that lacks HasDefaultViewModelProviderFactory or returns
        // null; for JaltaRexListFragment the owner is the fragment itself, so this asks
        // JaltaRexBaseFragment's override for the Hilt factory.
        if (hasFactory != null && (factory = hasFactory.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        superFactory = fragment.getDefaultViewModelProviderFactory();
        return superFactory;
    }
}
