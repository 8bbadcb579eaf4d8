package app.base.hilt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Prefers the owner's default factory. If the owner provides none, it falls back to this
 * fragment's default factory, so a factory is always returned.
 */
public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;

    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) (!(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) ? null : viewModelStoreOwner);
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        if (factory != null) {
            return factory;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
