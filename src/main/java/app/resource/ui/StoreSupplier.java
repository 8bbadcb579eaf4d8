/*
 * Returns the ViewModelStore of the owner held by the shared lazy, resolving that owner on first
 * use. In LoadResourcesFragment that is the fragment's own store, so the view model is kept per
 * fragment.
 */
package app.resource.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class StoreSupplier extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public StoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
