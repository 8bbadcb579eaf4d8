/*
 * Supplies the CreationExtras used when a view model is created for a store owner that is resolved
 * through a Lazy. A non-null result from the optional producer wins. Otherwise the owner's default
 * extras are used if the owner offers them, and an empty set if it does not.
 */
package app.callback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ChildExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy lazyOwner;

    public ChildExtrasProvider(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.lazyOwner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras creationExtras;
        // With a null producer, as passed by JaltaRexEffectFragment, this path is always skipped.
        if (producer != null && (creationExtras = (CreationExtras) producer.invoke()) != null) {
            return creationExtras;
        }
        // Reading the Lazy resolves the owner on first use and reuses it afterwards, so the store
        // and factory providers that share this Lazy see the same owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
