package app.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import ex.a_2;

import fx.u_2;

import qw.i_2;

/**
 * Factory source for the effect view model. It prefers the owner's default factory and falls back
 * to the fragment's.
 */
public final class FactoryProvider extends u_2 implements a_2 {
    public final Fragment fragment;
    public final i_2 lazyOwner;

    public FactoryProvider(Fragment fragment, i_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(lazyOwner);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        if (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return defaultViewModelProviderFactory;
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
