/*
 * Returns the host activity's ViewModelStore, so a ViewModel obtained through it lives in the
 * activity's store and is shared with anything else using that store.
 */
package g1.search.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's ViewModelStore.
public final class ActivityViewModelStoreProvider extends Lambda implements Function0{
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Read again on each invoke; requireActivity throws when the fragment is detached.
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
