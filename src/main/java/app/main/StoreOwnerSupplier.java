/*
 * Wraps a producer so that it yields a ViewModelStoreOwner. PianoUpgradeFragment puts this inside
 * a Lazy so the owner is resolved once. The result is cast, so a producer that returns something
 * other than an owner fails with ClassCastException.
 */
package app.main;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Resolves the view model store owner from the given producer. */
public final class StoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public StoreOwnerSupplier(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.$ownerProducer.invoke();
    }
}
