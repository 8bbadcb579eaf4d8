package cynelix.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import ex.Function0;

import fx.Lambda;

import qw.Lazy;

/**
 * Resolves the owner lazily and returns its store, so nothing is looked up before first use.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy $lazy) {
        super(0);
        this.lazy = $lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.lazy).getViewModelStore();
    }
}
