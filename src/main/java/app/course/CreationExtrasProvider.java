/*
 * Supplies the CreationExtras used when a view model is built. It uses the producer's result when
 * the producer is non-null and returns non-null. Otherwise it uses the owner's default extras when
 * the owner implements HasDefaultViewModelProviderFactory, and the empty extras when it does not.
 * The owner Lazy is shared with the store and factory providers, so all three read the same
 * ViewModelStoreOwner.
 */
package app.course;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;

    public final Lazy owner;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // DrumPracticeListFragment passes a null producer, so there the extras always come from
        // the owner.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner obj = ((ViewModelStoreOwner) this.owner.getValue());
        if (obj instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) obj;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
