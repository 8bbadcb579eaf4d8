/*
 * Hands a fragment's host activity ViewModelStore to whatever invokes it, as a no-argument
 * function. PhoneSignInFragment2 passes it as the store producer for its view-model lazy, so that
 * view model lives in the activity's store.
 */
package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment this$0;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = this.this$0.requireActivity().getViewModelStore();
        // requireActivity throws IllegalStateException when the fragment has no activity, so
        // invoke must only run while the fragment is attached.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
