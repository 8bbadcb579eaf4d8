/*
 * Supplies CreationExtras for a lazily created view model. An explicit extras producer is used
 * first. Failing that, the owner's default extras are used if the owner offers them, and otherwise
 * empty extras.
 */
package app.callback2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Lazy $owner$delegate;

    public CreationExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        // A null producer, as BodyListFragment passes, and a producer that returns null both fall
        // through to the owner.
        if (!(function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null)) {
            return creationExtras;
        }
        // Reads the same shared lazy owner that the store and factory suppliers use, so all three
        // describe one owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // Reached only when the owner is not a HasDefaultViewModelProviderFactory.
        return CreationExtras.Empty.INSTANCE;
    }
}
