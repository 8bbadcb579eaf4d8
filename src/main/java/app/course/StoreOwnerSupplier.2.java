package app.course;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Casts whatever the producer returns to a store owner; a producer that returns another type fails
 * here with a ClassCastException.
 */
public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public StoreOwnerSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
