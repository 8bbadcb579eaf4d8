/*
 * Hands out the host activity's ViewModelStore whenever it is invoked, so the info fragment's view
 * model lives as long as the activity and is shared with same-class requests from its other
 * fragments.
 */
package instructor.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InfoActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public InfoActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Throws IllegalStateException through requireActivity when the fragment has no activity.
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
