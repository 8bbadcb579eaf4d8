/*
 * Returns the host activity's view-model store, so a view model obtained through it is shared with
 * the activity and with other fragments that use the same store.
 */
package app.injection2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // The store is resolved on each invoke, and calling this before attachment makes
        // requireActivity throw.
        ViewModelStore viewModelStore = this.$this_viewModel.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
