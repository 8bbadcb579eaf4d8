/*
 * Returns the ViewModelStore of the lazily resolved owner, where the picker's view model is kept;
 * reading it forces the owner Lazy.
 */
package dialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class StoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy $ownerLazy;

    public StoreSupplier(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
