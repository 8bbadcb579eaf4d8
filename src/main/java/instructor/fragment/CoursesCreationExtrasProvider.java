/*
 * Picks the CreationExtras used to build a view model. A non-null result from the optional
 * producer is used first; otherwise the host activity's default extras are used, which matches the
 * activity store and factory supplied alongside it.
 */
package instructor.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoursesCreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public CoursesCreationExtrasProvider(Function0 producer, Fragment fragment) {
        super(0);
        this.extrasProducer = producer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        if (function0 != null) {
            Object object = function0.invoke();
            extras = (CreationExtras) object;
            // A producer that returns null falls through to the activity defaults instead of
            // passing null on; with a null producer, as both fragments pass, the defaults are
            // always used.
            if (object != null) {
                return extras;
            }
        }
        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
