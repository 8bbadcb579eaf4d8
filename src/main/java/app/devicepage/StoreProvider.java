/*
 * Supplies the ViewModelStore of the owner held in the shared Lazy, so the owner is resolved on
 * first use and the same owner is reused after that.
 */
package app.devicepage;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class StoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public StoreProvider(Lazy lazy0) {
        super(0);
        this.$owner$delegate = lazy0;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
