package app.fragments.hilt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;
    public final Lazy viewModelLazy;

    public FactoryProvider(Fragment fragment,Lazy viewModelLazy) {
        super(0);
        this.fragment = fragment;
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * Prefers the owner's default factory; only when that is missing or null does it fall back to
     * the fragment's own.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) viewModelLazy.getValue());
        HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        if (factory != null) {
            defaultViewModelProviderFactory = factory.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }

        // For a Hilt fragment this is the overridden getter that wraps the default factory with
        // Hilt's one.
        defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

}
