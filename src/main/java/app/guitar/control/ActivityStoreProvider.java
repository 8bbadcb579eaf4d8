/*
 * Supplies the ViewModelStore of the activity that hosts the given fragment, so view models
 * created through it live in the activity's scope and are shared by that activity's fragments.
 */
package app.guitar.control;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is read on each invoke rather than cached, and requireActivity throws
        // IllegalStateException if the fragment is not attached at that moment.
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
