/*
 * Yields the ViewModelStore of the owner held by the shared Lazy. For JaltaRexEffectFragment that
 * owner is the host activity, resolved the first time the Lazy is read.
 */
package app.callback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ChildStoreProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public ChildStoreProvider(Lazy lazy) {
        super(0);
        this.lazyOwner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
    }
}
