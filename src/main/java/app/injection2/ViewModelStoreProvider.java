/*
 * Returns the ViewModelStore a view model is kept in. With the fragment constructor it is the host
 * activity's store; with the lazy constructor it is the store of the owner the delegate produces.
 */
package app.injection2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $viewModel$delegate;

    /**
     * Set only by the fragment constructor; then the host activity's store is supplied, which
     * makes the view model activity-scoped.
     */
    public final Fragment fragment;

    /**
     * Lazy-owner mode: the delegate must be non-null, since invoke reads it whenever no fragment
     * is set.
     */
    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$viewModel$delegate = lazy;
        this.fragment = null;
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$viewModel$delegate = null;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        if (fragment != null) {
            ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
        // The Lazy computes its owner once and reuses it, so repeated calls return the same
        // owner's store.
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$viewModel$delegate.getValue()).getViewModelStore();
    }
}
