/*
 * Produces the CreationExtras for a view model lookup: a non-null result from the optional
 * producer wins, then the owner's default extras, then CreationExtras.Empty.
 */
package app.resource.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies creation extras, falling back to the owner's defaults.
 */
public final class ExtrasSupplier extends Lambda implements Function0 {

    public final Function0 extrasProducer;
    public final Lazy ownerLazy;

    public ExtrasSupplier(Function0 supplier, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = supplier;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        // LoadResourcesFragment passes a null producer, so there the lookup goes straight to the
        // owner.
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras) extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reading the shared lazy resolves the owner on first use, and every supplier holding the
        // same lazy then sees that same owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // An owner without default extras yields the empty set rather than null.
        return CreationExtras.Empty.INSTANCE;
    }
}
