/*
 * Chooses the ViewModelProvider.Factory for a fragment's lazily created view model. The owner's
 * default factory wins when the owner provides a non-null one; otherwise the fragment's own
 * default factory is used.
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

public final class FactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels$app_chineseRelease;
    public final Lazy $owner$delegate;

    public FactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels$app_chineseRelease = fragment;
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The owner comes from the shared lazy, so it is the same object whose ViewModelStore
        // holds the view model.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // An owner that is not a HasDefaultViewModelProviderFactory, or that returns null, falls
        // through to the fragment.
        if (defaultViewModelProviderFactory != null) {
            return defaultViewModelProviderFactory;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.$this_viewModels$app_chineseRelease.getDefaultViewModelProviderFactory();
        // The fragment's factory must not be null; checkNotNullExpressionValue throws if it is.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
