/*
 * Casts whatever the wrapped supplier returns to a ViewModelStoreOwner, and a result of another
 * type throws ClassCastException. LoadResourcesFragment wraps it in a lazy, so it runs once per
 * fragment.
 */
package app.resource.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Resolves the view model store owner from the wrapped supplier.
 */
public final class OwnerSupplier extends Lambda implements Function0 {

    public final Function0 supplier;

    public OwnerSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
