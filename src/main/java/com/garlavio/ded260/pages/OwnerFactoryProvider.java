/*
 * Finds the ViewModelProvider.Factory for a view model whose store owner comes from a Lazy. It
 * prefers the owner's own default factory, when the owner implements
 * HasDefaultViewModelProviderFactory and returns one. Otherwise it falls back to the fragment's
 * default factory.
 */
package com.garlavio.ded260.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;
    public final Lazy lazy;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner resolved = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
        // An owner without the interface becomes null here and sends control to the fragment
        // fallback; for example, a plain ViewModelStoreOwner yields the fragment's factory.
        HasDefaultViewModelProviderFactory owner = (HasDefaultViewModelProviderFactory) (resolved instanceof HasDefaultViewModelProviderFactory ? resolved : null);
        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        factory = this.fragment.getDefaultViewModelProviderFactory();
        // checkNotNullExpressionValue throws if the fragment reports a null factory.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public OwnerFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }
}
