package app.callback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import ex.a_2;

import fx.u_2;

import qw.i_2;

/**
 * Gives the creation extras: first those of the producer, then the owner's defaults, and Empty
 * when the owner has no default factory.
 */
public final class ExtrasProvider extends u_2 implements a_2 {
    public final a_2 extrasProducer;
    public final i_2 lazyOwner;

    public ExtrasProvider(a_2 extrasProducer, i_2 lazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.lazyOwner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        a_2 producer = this.extrasProducer;
        CreationExtras creationExtras;
        // A null producer, or one that returns null, falls through to the owner defaults.
        if (producer != null && (creationExtras = (CreationExtras) producer.invoke()) != null) {
            return creationExtras;
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.lazyOwner);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
