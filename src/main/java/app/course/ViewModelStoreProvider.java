/*
 * Resolves the shared owner Lazy and returns its ViewModelStore, which decides where the created
 * view model is kept. With the fragment as owner, the model lives and is cleared with that
 * fragment.
 */
package app.course;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
