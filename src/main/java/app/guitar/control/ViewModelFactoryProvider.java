/*
 * Supplies the ViewModelProvider.Factory used to create a view model. The factory comes either
 * from a fragment's host activity or from a lazily resolved store owner, with the fragment itself
 * as the fallback. ScanFragment uses the fragment-only form with ActivityStoreProvider, so store,
 * extras and factory all come from the activity.
 */
package app.guitar.control;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;
    public final /* synthetic */ Lazy $owner$delegate;

    /**
     * Fragment-only form: the null delegate sends invoke straight to the host activity's default
     * factory.
     */
    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
        this.$owner$delegate = null;
    }

    /**
     * Owner form: the fragment is still kept, as the fallback when the owner yields no factory.
     */
    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_activityViewModels = fragment;
        this.$owner$delegate = lazy;
    }

    /**
     * With an owner delegate, the owner's default factory is preferred. When the owner has none, or
     * it returns null, the fragment's own default factory is used instead.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        if (this.$owner$delegate == null) {
            // requireActivity throws IllegalStateException if the fragment is detached when the
            // factory is first needed.
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        if (hasDefaultViewModelProviderFactory != null) {
            ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory;
            }
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.$this_activityViewModels.getDefaultViewModelProviderFactory();
        // Throws NullPointerException naming the expression if the fragment's default factory is
        // null, instead of passing null on to the caller.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory2;
    }
}
