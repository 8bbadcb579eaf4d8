/*
 * Provides the hosting activity's default ViewModel factory for G1SearchSongCollectionsViewModel's
 * lazy lookup in G1SearchFragment.
 */
package g1.search.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongsFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public SongsFactoryProvider(Fragment fragment) {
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
