/*
 * Supplies the CreationExtras used when the view model is created. A non-null result from the
 * extras producer wins; otherwise the owner is resolved and its default extras are used if it
 * implements HasDefaultViewModelProviderFactory, else the empty extras. DeviceModeFragment passes
 * a null producer, so there the owner path always decides.
 */
package app.devicepage;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ExtrasProvider extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Lazy $owner$delegate;

    public ExtrasProvider(Function0 function00, Lazy lazy0) {
        super(0);
        this.$extrasProducer = function00;
        this.$owner$delegate = lazy0;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function00 = this.$extrasProducer;
        if(function00 != null) {
            CreationExtras creationExtras0 = (CreationExtras)function00.invoke();
            if(creationExtras0 != null) {
                return creationExtras0;
            }
        }
        ViewModelStoreOwner viewModelStoreOwner0 = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory0 = viewModelStoreOwner0 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner0) : null;
        // An owner without a default factory yields CreationExtras.Empty, so creation still
        // receives a non-null value.
        return hasDefaultViewModelProviderFactory0 == null ? CreationExtras.Empty.INSTANCE : hasDefaultViewModelProviderFactory0.getDefaultViewModelCreationExtras();
    }
}
