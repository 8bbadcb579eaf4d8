/*
 * Calls the wrapped producer and casts the result to ViewModelStoreOwner. HushDeviceFragment wraps
 * this class in a lazy, so the result is cached after first use.
 */
package home2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelOwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
