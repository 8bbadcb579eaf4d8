/*
 * Provides the ViewModelStore that holds G1SearchSongCollectionsViewModel for G1SearchFragment.
 */
package g1.search.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongsStoreOwner extends Lambda implements Function0 {
    public final Fragment fragment;

    public SongsStoreOwner(Fragment fragment) {
        super(0);
        this.fragment = fragment;

    }

    @Override
    public final ViewModelStore invoke() {
        // Using the activity's store keeps the collection results across fragment view recreation
        // and shares them across the activity.
        ViewModelStore viewModelStore = this.fragment.requireActivity()
                .getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
