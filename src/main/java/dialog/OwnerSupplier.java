/*
 * Wraps another supplier and casts its result to ViewModelStoreOwner; inside a lazy, the owner is
 * resolved once, and a result that is not an owner throws ClassCastException.
 */
package dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 $supplier;

    public OwnerSupplier(Function0 function0) {
        super(0);
        this.$supplier = function0;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$supplier.invoke();
    }
}
