/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when the owner offers a
 * non-null one, otherwise the given fragment's default factory.
 */
package app.resource.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies the view model factory of the owner, or the fragment's default one.
 */
public final class FactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy ownerLazy;

    public FactorySupplier(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // In LoadResourcesFragment the owner is the fragment itself, so both paths reach
        // BaseHiltFragment's getDefaultViewModelProviderFactory.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // An owner that is not a HasDefaultViewModelProviderFactory skips straight to the
        // fragment's factory.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            // A null factory from the owner falls through to the fragment instead of being
            // returned.
            ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
