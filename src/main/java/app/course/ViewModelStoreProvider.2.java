package app.course;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies the store of the owner held in ownerLazy. The first call also resolves that shared
 * lazy.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
