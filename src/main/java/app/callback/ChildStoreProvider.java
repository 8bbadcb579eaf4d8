package app.callback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import ex.a_2;

import fx.u_2;

import qw.i_2;

/**
 * Supplies the owner's ViewModelStore, so the drum kit view model is shared through that owner's
 * store.
 */
public final class ChildStoreProvider extends u_2 implements a_2 {
    public final i_2 lazyOwner;

    public ChildStoreProvider(i_2 lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.lazyOwner).getViewModelStore();
    }
}
