/*
 * Returns the ViewModelStore of the shared owner, resolving the owner Lazy only when a store is
 * first needed.
 */
package home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // The same Lazy feeds the extras and factory providers, so all three work against one
        // owner.
        ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        return viewModelStoreOwner.getViewModelStore();
    }
}
