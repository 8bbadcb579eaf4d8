package app.course;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

/**
 * Supplies the store of the lazily resolved owner, so view models live and are cleared with that
 * owner.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Lazy $ownerLazy2;

    public ViewModelStoreProvider(Lazy $receiver) {

        super(0);
        this.$ownerLazy2 = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerLazy2.getValue()).getViewModelStore();
    }
}
