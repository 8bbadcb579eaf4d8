/*
 * Supplies a ViewModelProvider.Factory on demand as a zero-argument Kotlin function. The store
 * owner is held in a lazy value and read only when invoke runs, so building this object does not
 * yet create that owner. The owner's factory wins when it has one; the fragment's factory is the
 * fallback.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements Function0 {

    public final Fragment fragment;
    /**
     * Yields the ViewModelStoreOwner; its value is read each time invoke runs, never in the
     * constructor.
     */
    public final kotlin.Lazy lazy;

    public DefaultViewModelFactoryProvider(Fragment fragment, kotlin.Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Assigned inside the return condition only when the owner implements the interface, and
        // returned only if that factory is non-null.
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        // An owner without the interface leaves this reference null. That case, and an owner whose
        // factory is null, both fall through to the fragment's factory.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        // Use the owner's default factory if it has one, otherwise the fragment's.
        return (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) ? this.fragment.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
