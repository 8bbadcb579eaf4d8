/*
 * Chooses the ViewModelProvider.Factory for the view-model lazy. invoke resolves the owner lazy.
 * If that owner provides a non-null default factory, that factory is returned; otherwise the
 * fragment's own default factory is used. In DeviceSelectFragment the owner is the fragment
 * itself, so both paths end at the same fragment's factory.
 */
package syretor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceSelectFragment$ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    public final Fragment fragment;
    public final Lazy ownerLazy;

    public DeviceSelectFragment$ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());

        HasDefaultViewModelProviderFactory hasDefault = ((owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)owner : null);
        if (hasDefault != null) {
            final ViewModelProvider.Factory factory = hasDefault.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        // Fallback for an owner that does not implement HasDefaultViewModelProviderFactory or
        // returns a null factory.
        final ViewModelProvider.Factory getDefaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        return getDefaultViewModelProviderFactory;
    }

}
