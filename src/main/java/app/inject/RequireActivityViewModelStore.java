/*
 * Returns the host activity's ViewModelStore. A view model looked up through it is therefore
 * shared with the activity and its other fragments rather than scoped to this fragment.
 */
package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public RequireActivityViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException if this is called while the fragment is
        // detached.
        ViewModelStore spacer = this.fragment.requireActivity().getViewModelStore();
        return spacer;
    }
}
