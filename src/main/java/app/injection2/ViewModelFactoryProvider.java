/*
 * Chooses the ViewModelProvider.Factory for a view model, in one of two modes fixed at
 * construction. Built from a fragment alone, it returns the host activity's default factory, as
 * the fragment mode of ViewModelStoreProvider does for the store. Built with a lazy owner, it
 * prefers that owner's default factory and otherwise falls back to the fragment's own.
 */
package app.injection2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModel;
    public final Lazy $viewModel$delegate;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModel = fragment;
        this.$viewModel$delegate = lazy;
    }

    /**
     * Without an owner delegate the host activity's default factory is supplied, matching the
     * activity-scoped store.
     */
    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
        this.$viewModel$delegate = null;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // A null delegate means the single-argument constructor was used; requireActivity then
        // throws if the fragment is not attached.
        if (this.$viewModel$delegate == null) {
            defaultViewModelProviderFactory = this.$this_viewModel.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
        // Reading the delegate creates the owner on first use.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$viewModel$delegate.getValue());
        // If the owner has no default factory, or that factory is null, the fragment's own default
        // factory is used instead. For example, an owner that only implements ViewModelStoreOwner
        // yields the fragment's factory.
        if (owner instanceof HasDefaultViewModelProviderFactory && (defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        factory = this.$this_viewModel.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
