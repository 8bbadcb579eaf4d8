/*
 * Supplies the CreationExtras used to build a fragment's view model. A caller-given producer is
 * tried first, and the host activity's defaults are used otherwise.
 */
package app.course;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras result;
        Function0 extrasProducer = this.extrasProducer;
        // A null producer, or one that returns null, falls back to the activity's default extras.
        // MainFragment passes null, so it always gets the activity's extras.
        if (extrasProducer == null || (result = (CreationExtras) extrasProducer.invoke()) == null) {
            result = fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
        return result;
    }
}
