/*
 * Returns the host activity's default ViewModelProvider.Factory each time it is invoked, so
 * ViewModels requested through it are built by the activity's factory. Nothing is cached between
 * calls.
 */
package g1.search.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

//Returns the activity's default ViewModel providerFactory to create ViewModels.
public final class ActivityViewModelFactoryProvider extends Lambda implements Function0{
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is detached, so the first ViewModel access must
        // happen while it is attached.
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // A null platform result fails here with a NullPointerException naming the expression.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
