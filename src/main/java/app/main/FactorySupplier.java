/*
 * Picks the ViewModelProvider.Factory for the fragment's view model, first from the lazily
 * resolved owner and then from the fragment. Reading the Lazy resolves the owner on first use and
 * shares that instance with the store and extras suppliers.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the owner's default view model factory, falling back to the fragment's. */
public final class FactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;
    public final Lazy $owner$delegate;

    public FactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        ViewModelProvider.Factory resultFactory = null;
        // If the owner is not a HasDefaultViewModelProviderFactory, or its default factory is
        // null, resultFactory stays null.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)viewModelStoreOwner : null;
        if (hasDefaultViewModelProviderFactory != null && (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            resultFactory = factory;
        }
        // This falls back to the fragment's own default factory. When the owner is the fragment
        // itself, as in PianoUpgradeFragment, both branches read the same
        // getDefaultViewModelProviderFactory.
        if (resultFactory == null) {
            resultFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        return resultFactory;
    }
}
