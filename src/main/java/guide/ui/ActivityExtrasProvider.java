/*
 * Supplies the CreationExtras used to create a view model. It first asks the optional producer,
 * and falls back to the host activity's default extras when there is no producer or the producer
 * returns null.
 */
package guide.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActivityExtrasProvider extends Lambda implements Function0 {
    private final Function0 extrasProducer;
    private final Fragment fragment;

    ActivityExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = extrasProducer;
        // A null producer and a null result both lead to the activity's extras. requireActivity
        // throws if the fragment is not attached.
        if (function0 != null) {
            CreationExtras creationExtras2 = (CreationExtras) function0.invoke();
            if (creationExtras2 != null) {
                return creationExtras2;
            }
        }
        creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }
}
