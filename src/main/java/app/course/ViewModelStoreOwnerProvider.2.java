package app.course;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Adapts the owner producer to a typed owner; the cast fails if the producer returns something
 * that is not a ViewModelStoreOwner.
 */
public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 $ownerProducer;

    public ViewModelStoreOwnerProvider(Function0 function0) {

        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {

        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
