/*
 * Supplies the ViewModelProvider.Factory for creating ViewModels, as a no-argument Kotlin
 * function. Built with an activity, it returns that activity's default factory; built with a
 * fragment and a lazy owner, it prefers the owner's default factory and falls back to the
 * fragment's.
 */
package com.garlavio.flowkey.pages;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import kotlin.Lazy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final ComponentActivity owner;
    public final Fragment fragment;
    public final Lazy ownerDelegate;

    public ViewModelFactoryGetter(@NonNull ComponentActivity owner) {
        super(0);
        this.owner = owner;
        this.fragment = null;
        this.ownerDelegate = null;
    }

    public ViewModelFactoryGetter(Fragment fragment, Lazy lazy) {
        super(0);
        this.owner = null;
        this.fragment = fragment;
        this.ownerDelegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The second constructor sets ownerDelegate, so this branch is the fragment path; the
        // first leaves it null and goes to the activity below.
        if (this.ownerDelegate != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory;
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerDelegate.getValue());
            // Owners that do not implement HasDefaultViewModelProviderFactory, or whose factory is
            // null, drop to the fragment's factory.
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
                return defaultViewModelProviderFactory;
            }
            // Fall back to the fragment's own factory
            ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
            // Throws if the fragment gives no factory, rather than returning null to the caller.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory2;
        }
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
