/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved view model owner. It uses the
 * owner's default factory when the owner implements HasDefaultViewModelProviderFactory and returns
 * a non-null factory. Otherwise it uses the fragment's own default factory. The owner is read
 * through the same kind of Lazy as in FragmentCreationExtras, so both look at the same owner when
 * given the same delegate.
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

public final class FragmentViewModelFactory extends Lambda implements Function0 {
    /**
     * Used only for the fallback factory.
     */
    public final Fragment $this_createViewModelLazy;
    public final Lazy $viewModel$delegate;

    public FragmentViewModelFactory(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_createViewModelLazy = fragment;
        this.$viewModel$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Resolves the owner; this may trigger the Lazy's first computation.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$viewModel$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // Both a non-implementing owner and a null default factory lead to the fragment fallback.
        if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        // Fall back to the fragment's own default factory
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
        // Throws a NullPointerException if the fragment's factory is null, so invoke never returns
        // null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
