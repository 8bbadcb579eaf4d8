package app.importdialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

/**
 * Reads the store from the lazily resolved owner each time it is invoked.
 */
public final class ViewModelStoreProvider extends ktinternal.Lambda implements ktfunctions.Function0 {
    public final ktcore.Lazy ownerLazy;

    public ViewModelStoreProvider(ktcore.Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.ownerLazy).getViewModelStore();
    }
}
