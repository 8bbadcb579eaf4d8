package com.garlavio.g1.preset.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies the view model factory from the lazily resolved owner, or from the fragment itself when
 * the owner has none.
 */
public final class ViewModelFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy ownerDelegate;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerDelegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner;
        owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // A null here means either the owner lacks a default factory or that factory is null, and
        // both cases fall back.
        ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        // Falls back to the fragment's own factory
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        }
        return defaultViewModelProviderFactory;
    }
}
