/*
 * Chooses the ViewModelProvider.Factory for a ViewModel whose store owner is resolved lazily. The
 * owner's own default factory is used when the owner provides one. Otherwise the fragment's
 * default factory is taken, so both sources are tried before any failure.
 */
package com.garlavio.g1.preset.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * This is the fallback source of the factory when the owner has no default factory.
     */
    public final Fragment $this_viewModels;
    public final Lazy $lazyOwner;

    public ViewModelFactoryProducer(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$lazyOwner = lazy;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // The owner Lazy is resolved only when a factory is first requested.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$lazyOwner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // Throws if the fragment's factory is null too, rather than handing null to the ViewModel
        // lookup.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
