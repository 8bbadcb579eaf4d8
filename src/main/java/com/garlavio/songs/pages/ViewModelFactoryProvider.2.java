/*
 * Chooses the factory used to create a view model. It takes the resolved owner's default factory
 * when the owner offers a non-null one, and otherwise falls back to the fragment's own default
 * factory. The owner comes from a shared lazy, so the first call resolves it and later calls reuse
 * it.
 */
package com.garlavio.songs.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory ownerFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory it;
        // An owner that does not implement HasDefaultViewModelProviderFactory, or that returns
        // null from it, falls back to the fragment.
        if (ownerFactory != null && (factory = ownerFactory.getDefaultViewModelProviderFactory()) != null)
            return factory;
        else
            it = this.fragment.getDefaultViewModelProviderFactory();
        // Throws a NullPointerException naming the expression if the fragment's default factory is
        // null.
        Intrinsics.checkNotNullExpressionValue(it, "defaultViewModelProviderFactory");
        return it;
    }
}
