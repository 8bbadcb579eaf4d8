/*
 * Supplies the creation extras for the DeviceViewModel lazy in DeviceSelectFragment. invoke first
 * asks the optional extras producer and returns its result when that result is non-null. Otherwise
 * it resolves the owner lazy and returns the owner's default extras if the owner offers a default
 * factory, and CreationExtras.Empty if it does not. DeviceSelectFragment passes a null producer,
 * so there the owner branch always decides.
 */
package syretor;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceSelectFragment$CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProducer;
    public final Lazy ownerLazy;

    public DeviceSelectFragment$CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras)producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // The owner lazy is read here rather than in the constructor, so the owner is only
        // resolved once extras are first needed.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());

        HasDefaultViewModelProviderFactory hasDefault = ((owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)owner : null);
        if (hasDefault != null) {
            return hasDefault.getDefaultViewModelCreationExtras();
        }

        final CreationExtras getDefaultViewModelCreationExtras2 = CreationExtras.Empty.INSTANCE;
        return getDefaultViewModelCreationExtras2;
    }

}
