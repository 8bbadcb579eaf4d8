/*
 * Zero-argument function that picks the ViewModelProvider.Factory for a view model, resolving the
 * Lazy owner on every call, unlike the extras lookup, which may skip it. The owner's default
 * factory wins; otherwise the stored fragment's own default factory is used.
 */
package com.garlavio.medo.studio.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/* Uses the owner's default factory if it has one, else the fragment's. */
public final class StudioViewModelFactoryLookup extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;
    public final Lazy viewModelLazy$delegate;

    public StudioViewModelFactoryLookup(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_activityViewModels = fragment;
        this.viewModelLazy$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Resolves the Lazy unconditionally; after the first call Lazy returns the same cached
        // owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.viewModelLazy$delegate.getValue());
        // Starts as null so that both "owner lacks the interface" and "owner returns a null
        // factory" end in the same fallback check below.
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // Both conditions must hold: an owner implementing the interface but returning null still
        // leaves factory null.
        if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            factory = defaultViewModelProviderFactory;
        }
        if (factory == null) {
            return this.$this_activityViewModels.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
