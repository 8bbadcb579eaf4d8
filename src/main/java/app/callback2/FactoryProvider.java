/*
 * Picks the ViewModelProvider.Factory for a ViewModel that is created lazily. It resolves the
 * owner from the shared lazy and returns that owner's default factory when the owner exposes a
 * non-null one. Otherwise it falls back to the given fragment's own default factory. The Kotlin
 * null check at the end requires that fallback to be non-null.
 */
package app.callback2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;
    public final Lazy $owner$delegate;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelProvider.Factory defaultViewModelProviderFactory2;
        // getValue computes the owner on first access and returns the same owner on every later
        // call.
        ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        // The owner's own default factory is preferred; for this fragment that is the DefaultViewModelFactories.getFragmentFactory
        // wrapped factory from the Hilt base class.
        if (hasDefaultViewModelProviderFactory != null && (defaultViewModelProviderFactory2 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory2;
        }
        // This is reached only when the owner is not a HasDefaultViewModelProviderFactory or
        // returns a null factory. When the owner is this same fragment, as in
        // PickChordGenreStyleFragment, both paths call the same override.
        defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
