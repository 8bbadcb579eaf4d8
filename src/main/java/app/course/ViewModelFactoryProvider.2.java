package app.course;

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
 * Prefers the owner's default factory. It falls back to the fragment's own factory when the owner
 * has none or returns null.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory)owner;
        }

        if (factory != null) {
            ViewModelProvider.Factory ownerFactory = factory.getDefaultViewModelProviderFactory();
            if (ownerFactory != null) {
                return ownerFactory;
            }
        }

        // Also the path when the owner does not implement HasDefaultViewModelProviderFactory.
        ViewModelProvider.Factory fragmentFactory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(fragmentFactory, "defaultViewModelProviderFactory");
        return fragmentFactory;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }
}
