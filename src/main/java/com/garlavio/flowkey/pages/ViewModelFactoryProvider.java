/*
 * Supplies a ViewModelProvider.Factory from the source chosen by the constructor: an activity's
 * default factory, a lazily resolved store owner's factory with the fragment's own as fallback, or
 * the fragment's host activity's factory. invoke checks the lazy owner first, then the fragment,
 * then the activity.
 */
package com.garlavio.flowkey.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity owner;
    public final Fragment fragment;
    public final Lazy ownerLazy;

    /**
     * The only constructor that sets owner, so the final return in invoke depends on it.
     */
    public ViewModelFactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
        this.fragment = null;
        this.ownerLazy = null;
    }

    /**
     * Both fields are set here, which the lazy branch needs for its fragment fallback.
     */
    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.owner = null;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.owner = null;
        this.fragment = fragment;
        this.ownerLazy = null;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        if (this.ownerLazy != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            // Reading the lazy resolves the owner on first use.
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
                return defaultViewModelProviderFactory;
            }
            // Reached when the owner lacks a default factory or returns null. this.fragment must
            // be non-null here, which the fragment-and-lazy constructor ensures.
            ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory2;
        }
        if (this.fragment != null) {
            // A fragment without a lazy owner uses its host activity's factory; requireActivity
            // throws if the fragment is detached.
            ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
        return owner.getDefaultViewModelProviderFactory();
    }
}
