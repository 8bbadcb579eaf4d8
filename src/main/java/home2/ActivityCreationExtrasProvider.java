/*
 * Supplies the CreationExtras for an activity-scoped ViewModel lookup made from a Fragment. invoke
 * prefers the extras from $extrasProducer and otherwise falls back to the host activity's
 * defaults. HomeFragment passes null as the producer, so there it always takes the fallback.
 */
package home2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ActivityCreationExtrasProvider extends kotlin.jvm.internal.Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> $extrasProducer;
    public final Fragment $this_activityViewModels;

    public ActivityCreationExtrasProvider(Function0<? extends CreationExtras> function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = fragment;
    }

    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0<? extends CreationExtras> function0 = this.$extrasProducer;
        // Both the producer and its result must be non-null to be used. A producer that returns
        // null also falls through to the activity defaults.
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }
        // requireActivity throws IllegalStateException if the fragment is not attached.
        CreationExtras defaultViewModelCreationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
