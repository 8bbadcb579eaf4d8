/*
 * Supplies the CreationExtras used when a fragment's activity-scoped view models are created. A
 * producer passed in by the caller takes priority, and the host activity's default extras are the
 * fallback.
 */
package app.devicepage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Optional producer. When it is null, or when it returns null, invoke uses the activity's
     * default extras instead.
     */
    public final Function0 $extrasProducer;
    public final Fragment $this_activityViewModels;

    public ActivityCreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 function0 = this.$extrasProducer;
        // A non-null producer result short-circuits the call, so the activity is consulted only as
        // the fallback.
        if (function0 != null && (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        // requireActivity throws if the fragment is not attached, so invoke must run only while an
        // activity is present.
        CreationExtras defaultViewModelCreationExtras2 = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras2;
    }
}
