/*
 * Returns the ViewModelStore of the owner held in the shared lazy, creating that owner on the
 * first call; the created view model is kept in this store.
 */
package cynelix.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy $lazy) {
        super(0);
        this.lazy = $lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
