/*
 * Returns the ViewModelStore of the owner held in the lazy, so the ViewModel lives in that owner's
 * store; the first invoke also creates the owner.
 */
package app.fragments.hilt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class StoreProvider extends Lambda implements Function0 {
    public final Lazy viewModelLazy;

    public StoreProvider(Lazy viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.viewModelLazy.getValue()).getViewModelStore();
    }

}
