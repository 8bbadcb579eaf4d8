/*
 * Provides the ViewModelStore that holds G1SearchViewModel for G1SearchFragment.
 */
package g1.search.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public SearchStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;

    }

    @Override
    public final ViewModelStore invoke() {
        // Using the activity's store rather than the fragment's lets the view model outlive the
        // fragment and be shared across the activity.
        ViewModelStore viewModelStore = this.fragment.requireActivity()
                .getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
