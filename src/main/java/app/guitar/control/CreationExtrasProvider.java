/*
 * Resolves the CreationExtras passed when a view model is created. The source is, in order, a
 * caller's producer, a lazily supplied store owner, or the host activity of a fragment. Each
 * constructor sets exactly one of the fragment and the owner delegate and leaves the other null,
 * and invoke branches on the delegate. ScanFragment pairs it with ActivityStoreProvider and
 * ViewModelFactoryProvider when it builds its view model lazily.
 */
package app.guitar.control;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 $extrasProducer;
    public final Fragment $this_activityViewModels;
    public final /* synthetic */ Lazy $owner$delegate;

    /**
     * Fragment form with no owner delegate, so invoke falls back to the fragment's host activity.
     * ScanFragment uses this form with a null producer, so it always gets the activity's default
     * extras.
     */
    public CreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = fragment;
        this.$owner$delegate = null;
    }

    /**
     * Owner form: the fragment stays null, so while the delegate is non-null invoke takes the
     * delegate branch and never reaches the activity fallback.
     */
    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = null;
        this.$owner$delegate = lazy;
    }

    /**
     * A caller-supplied extras producer wins when it returns a non-null value. Otherwise the
     * owner's default extras are used (Empty when the owner has no default factory), or, without
     * an owner delegate, the activity's defaults.
     */
    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        if (this.$owner$delegate != null) {
            // getValue resolves the lazy owner, building it on the first call. An owner that does
            // not implement HasDefaultViewModelProviderFactory is treated as null and yields
            // Empty.
            ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue());
            if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
                owner = null;
            }
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            if (hasDefaultViewModelProviderFactory != null) {
                return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            }
            return CreationExtras.Empty.INSTANCE;
        }
        // requireActivity throws IllegalStateException if the fragment is detached when the extras
        // are first needed.
        CreationExtras defaultViewModelCreationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
