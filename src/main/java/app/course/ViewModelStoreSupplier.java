/*
 * Supplies the ViewModelStore to a view-model lazy. Each call reads the shared owner lazy,
 * resolving the owner on first use, casts it to ViewModelStoreOwner and returns that owner's
 * store.
 */
package app.course;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy ownerDelegate;

    public ViewModelStoreSupplier(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerDelegate.getValue()).getViewModelStore();
    }
}
