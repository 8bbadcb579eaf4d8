/*
 * Chooses the ViewModelProvider.Factory to build a ViewModel with. When the Lazy-resolved owner
 * implements HasDefaultViewModelProviderFactory and returns a non-null factory, that factory is
 * returned. Otherwise the result is the default factory of the fragment passed to the constructor.
 */
package com.garlavio.flowkey.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryProvider2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public final Lazy ownerLazy;

    public FactoryProvider2(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        // The instanceof test turns an owner without default-factory support into null, which
        // sends it and a null factory down the same fallback to the fragment.
        HasDefaultViewModelProviderFactory defaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        if (defaultViewModelProviderFactory != null && (factory = defaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
        // The check throws on a null fragment factory, so callers always receive a non-null
        // factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
