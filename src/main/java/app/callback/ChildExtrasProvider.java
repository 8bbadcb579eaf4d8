package app.callback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import ex.a_2;

import fx.u_2;

import qw.i_2;

/**
 * Creation extras for the drum kit view model: the producer's extras first, then the owner
 * defaults, then Empty.
 */
public final class ChildExtrasProvider extends u_2 implements a_2 {
    public final a_2 extrasProducer;
    public final i_2 lazyOwner;

    public ChildExtrasProvider(a_2 extrasProducer, i_2 lazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.lazyOwner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        a_2 producer = this.extrasProducer;
        CreationExtras creationExtras;
        // With a null producer, as passed by JaltaRexEffectFragment, this path is always skipped.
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
