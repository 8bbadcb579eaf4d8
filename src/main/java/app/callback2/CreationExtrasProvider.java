/*
 * Supplies the CreationExtras used when a ViewModel is built for an owner that is resolved lazily.
 * An extras producer that returns non-null wins. Otherwise the owner's default extras are used if
 * the owner offers them, and an empty set is used if it does not. The owner lazy is the same
 * object the store and factory providers receive, so all three work with one owner.
 */
package app.callback2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        ViewModelStoreOwner viewModelStoreOwner;
        CreationExtras creationExtras2;
        Function0 function0 = this.$extrasProducer;
        // A producer that is null, or one that returns null, falls through to the owner lookup
        // below.
        if (function0 != null && (creationExtras2 = (CreationExtras) function0.invoke()) != null) {
            return creationExtras2;
        }
        viewModelStoreOwner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        // An owner that is not a HasDefaultViewModelProviderFactory gets CreationExtras.Empty
        // rather than null.
        return hasDefaultViewModelProviderFactory2 != null ? hasDefaultViewModelProviderFactory2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
