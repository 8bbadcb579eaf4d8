package app.course;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Tries three sources in order: the explicit producer, then the owner's default extras, then
 * CreationExtras.Empty. The first non-null result wins.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy ownerLazy;

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        // SongsFragment passes null here. A producer that returns null also falls through to the
        // owner.
        if (producer != null) {
            CreationExtras extras = (CreationExtras)producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factory = null;
        // An owner that does not expose default factories gets Empty rather than an error.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory)owner;
        }

        if (factory != null) {
            return factory.getDefaultViewModelCreationExtras();
        }

        return CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }
}
