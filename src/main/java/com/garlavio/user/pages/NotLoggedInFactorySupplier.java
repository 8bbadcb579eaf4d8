/*
 * Chooses the factory that creates the not-logged-in profile's view model. The owner from the
 * shared Lazy is asked first for its default factory. If it offers none, the captured fragment's
 * default factory is used. Reading the Lazy here resolves it when the store and extras suppliers
 * have not yet done so.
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

public final class NotLoggedInFactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_createViewModelLazy;
    public final Lazy $owner$delegate;

    public NotLoggedInFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_createViewModelLazy = fragment;
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner u = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = u instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)u : null;
        // Both a non-factory-providing owner and a null factory skip this return.
        if (hasDefaultViewModelProviderFactory != null && (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        factory = this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
        // Throws instead of returning a null factory to the view-model lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
