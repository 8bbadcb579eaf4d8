/*
 * Turns a plain producer into a ViewModelStoreOwner producer by casting its result on each call.
 * DeviceSelectFragment wraps it in a lazy, so the cast runs once there.
 */
package syretor;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceSelectFragment$ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    public final Function0 producer;

    public DeviceSelectFragment$ViewModelStoreOwnerProvider(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return ((ViewModelStoreOwner)this.producer.invoke());
    }

}
