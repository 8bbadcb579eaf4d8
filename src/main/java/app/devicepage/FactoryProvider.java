/*
 * Chooses the view model factory: the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null one, otherwise the fragment's own
 * default factory. The owner comes from the shared Lazy, so reading it here may be what first
 * resolves it.
 */
package app.devicepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;
    public final Lazy $owner$delegate;

    public FactoryProvider(Fragment fragment0, Lazy lazy0) {
        super(0);
        this.$this_viewModels = fragment0;
        this.$owner$delegate = lazy0;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner viewModelStoreOwner0 = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory0 = viewModelStoreOwner0 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)viewModelStoreOwner0) : null;
        // An owner that does not implement the interface, or returns a null factory, both lead to
        // the fallback below.
        if(hasDefaultViewModelProviderFactory0 != null) {
            ViewModelProvider.Factory viewModelProvider$Factory0 = hasDefaultViewModelProviderFactory0.getDefaultViewModelProviderFactory();
            if(viewModelProvider$Factory0 != null) {
                return viewModelProvider$Factory0;
            }
        }
        // fall back to the fragment's own factory
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
