/*
 * Returns the ViewModelStore of the owner held in the shared lazy, so the ViewModel is stored in
 * that owner's store.
 */
package app.callback2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        ViewModelStoreOwner viewModelStoreOwner;
        // The lazy computes the owner once, and every later call reuses it.
        viewModelStoreOwner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        return viewModelStoreOwner.getViewModelStore();
    }
}
