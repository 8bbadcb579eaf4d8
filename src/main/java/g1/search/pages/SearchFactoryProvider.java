/*
 * Provides the hosting activity's default ViewModel factory for G1SearchViewModel's lazy lookup in
 * G1SearchFragment.
 */
package g1.search.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SearchFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;

    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws when unattached, so this works only once the fragment is attached
        // to an activity.
        ViewModelProvider.Factory factory = this.fragment.requireActivity()
                .getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
