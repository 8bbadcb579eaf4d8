/*
 * Supplies the ViewModelStore of the owner held in a shared lazy, so the view model is kept in
 * that owner's store.
 */
package app.callback2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class StoreSupplier extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public StoreSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // Resolving the lazy here creates the owner if nothing else has resolved it yet.
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
