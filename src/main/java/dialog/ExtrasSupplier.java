/*
 * Supplies the CreationExtras used when the picker's view model is created, reading the owner from
 * the shared Lazy only when it is needed.
 */
package dialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Lazy $ownerLazy;

    public ExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$ownerLazy = lazy;
    }

    @Override
    public CreationExtras invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        CreationExtras creationExtrasInvoke;
        Function0 function0 = this.$extrasProducer;
        // A non-null result from the producer wins; CoverPickerFragment passes null as the
        // producer, so control always falls through to the owner.
        if (function0 != null && (creationExtrasInvoke = (CreationExtras) function0.invoke()) != null) {
            return creationExtrasInvoke;
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        // Owners without a default factory get empty extras; otherwise the owner's default
        // creation extras are returned.
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        if (owner == null || (hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner) == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
    }
}
