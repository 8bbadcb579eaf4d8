package app.injection2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the owner through the lazy delegate on each call, so the owner is produced only when
 * the store is first needed.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $viewModel$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$viewModel$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$viewModel$delegate.getValue()).getViewModelStore();
    }
}
