/*
 * Returns the host activity's default view-model factory each time it is invoked, so the
 * fragment's view model is built the same way as one the activity requests itself.
 */
package app.injection2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // The factory is looked up at call time rather than in the constructor, because
        // requireActivity fails before the fragment is attached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_viewModel.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
