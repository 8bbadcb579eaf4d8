/*
 * Supplies creation extras for an activity-scoped view model. It uses the optional producer's
 * extras when the producer yields any, and otherwise falls back to the host activity's defaults.
 */
package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProducer
extends Lambda<CreationExtras>
implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_activityViewModels;

    public CreationExtrasProducer(Function0 $extrasProducer, Fragment $receiver) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        // The fallback is taken when the producer is null or returns null. PhoneSignInFragment
        // passes null, so it always receives the activity's default extras.
        if (function0 != null && (creationExtras = (CreationExtras)function0.invoke()) != null) {
            return creationExtras;
        }
        // requireActivity throws IllegalStateException when the fragment is detached.
        creationExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
