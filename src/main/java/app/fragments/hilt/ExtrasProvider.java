/*
 * Supplies CreationExtras for a lazily created ViewModel, taking the first source that yields a
 * value.
 */
package app.fragments.hilt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Lazy viewModelLazy;

    public ExtrasProvider(Function0 extrasProducer, Lazy viewModelLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        // A producer that returns null counts as no producer and falls through to the owner.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // Reading the lazy creates the owner on first use. An owner with a default factory, such
        // as a Fragment, gives its default extras; any other owner gets CreationExtras.Empty.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.viewModelLazy.getValue());
        HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factory != null) {
            return factory.getDefaultViewModelCreationExtras();
        }

        return CreationExtras.Empty.INSTANCE;
    }

}
