/*
 * Turns an owner producer into a ViewModelStoreOwner supplier by invoking it and casting the
 * result; a result that is not an owner throws ClassCastException.
 */
package app.devicepage;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public OwnerProvider(Function0 function00) {
        super(0);
        this.$ownerProducer = function00;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.$ownerProducer.invoke();
    }
}
