package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the host activity's default factory, so view models are built as the activity would
 * build them.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment this$0;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.this$0 = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Throws if the fragment is not attached when the view model is first read.
        final ViewModelProvider.Factory factory = this.this$0.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
