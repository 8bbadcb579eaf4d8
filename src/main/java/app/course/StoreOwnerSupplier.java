/*
 * Turns a fragment producer into a ViewModelStoreOwner producer; wrapped in the shared lazy, it
 * runs at most once.
 */
package app.course;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<? extends Fragment> ownerProducer;

    public StoreOwnerSupplier(Function0<? extends Fragment> ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A Fragment is itself a ViewModelStoreOwner, so the produced fragment is returned
        // unchanged.
        return this.ownerProducer.invoke();
    }
}
