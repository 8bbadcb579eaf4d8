/*
 * Returns the ViewModelStore of the owner held in the shared Lazy, so the view model is kept in
 * that owner's store.
 */
package app.main;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the view model store of the lazily resolved owner. */
public final class StoreSupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public StoreSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // getValue resolves the owner on first access and returns the same instance afterwards,
        // the same owner that FactorySupplier and ExtrasSupplier use.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        return owner.getViewModelStore();
    }
}
