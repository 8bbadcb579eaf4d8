/*
 * Builds the CreationExtras for the fragment's PianoViewModel by trying sources in a fixed order
 * and returning the first one available. The owner is read through a shared Lazy, so this
 * supplier, StoreSupplier and FactorySupplier all see the same owner instance.
 */
package app.main;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies creation extras from the producer, the owner's defaults, or empty extras. */
public final class ExtrasSupplier extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Lazy $owner$delegate;

    public ExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        // A null producer, or one that returns null, is skipped. PianoUpgradeFragment passes null
        // here, so its extras always come from the owner.
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras)function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Reached only when the owner is not a HasDefaultViewModelProviderFactory and so exposes
        // no default extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
