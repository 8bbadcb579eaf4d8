/*
 * Picks the ViewModelProvider.Factory for a lazily created view model. It uses the default factory
 * of the owner in the shared Lazy when that owner offers a non-null one. Otherwise it uses the
 * default factory of the captured fragment.
 */
package com.garlavio.user.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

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
        ViewModelStoreOwner u = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = u instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)u : null;
        // Two cases fall through to the fragment: an owner that lacks
        // HasDefaultViewModelProviderFactory, and one whose factory comes back null.
        if (hasDefaultViewModelProviderFactory != null && (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        factory = this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
        // The Kotlin intrinsic throws if the fragment's factory is null, so null is never returned
        // from here.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
