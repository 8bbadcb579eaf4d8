/*
 * Chooses the ViewModelProvider.Factory used when the view model is created. The owner is read
 * from the shared Lazy; if it implements HasDefaultViewModelProviderFactory and returns a non-null
 * factory, that factory is used. In every other case the fragment's own default factory is used,
 * so a factory is always available. In GenrePickerFragment the owner is the fragment itself, so
 * both paths give that fragment's default factory.
 */
package com.garlavio.g1.preset.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;
    public final Lazy<? extends ViewModelStoreOwner> $ownerProducer$delegate;

    public ViewModelFactorySupplier(Fragment fragment, Lazy<? extends ViewModelStoreOwner> lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerProducer$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Reading the Lazy here may be the first read, which resolves the owner once for all
        // suppliers sharing it.
        ViewModelStoreOwner ownerProducer = ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue());
        ViewModelStoreOwner viewModelStoreOwner = ownerProducer;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        // The fragment's default factory covers both an owner without a default factory and one
        // that returns null.
        if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
