/*
 * Provides the creation extras for the fragment's ViewModel lookup as a zero-argument function. A
 * producer is used first; if there is none or it returns null, the host activity's default extras
 * are used instead.
 */
package g1.search.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the creation extras from the producer, falling back to the activity's defaults.
 public final class ActivityCreationExtrasProvider extends Lambda implements  Function0{
    /**
     * May be null; SearchHistoryFragment passes null, so there the activity defaults always apply.
     */
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 producer = extrasProducer;
        // The assignment inside the condition calls the producer only once, and a null result
        // falls through exactly like a missing producer.
        if (producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null) {
            // requireActivity throws while the fragment is not attached, so this runs only during
            // attached use.
            creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        }
        return creationExtras;
    }
}
