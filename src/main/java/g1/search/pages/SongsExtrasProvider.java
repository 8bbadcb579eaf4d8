/*
 * Supplies the CreationExtras that G1SearchFragment uses when it lazily obtains
 * G1SearchSongCollectionsViewModel. A non-null result from the given producer is used first;
 * otherwise the extras come from the hosting activity's defaults. Nothing runs until that view
 * model is first read.
 */
package g1.search.pages;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SongsExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public SongsExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // G1SearchFragment passes a null producer, so its lookups end here. requireActivity throws
        // if the fragment is not attached when the view model is first read.
        CreationExtras defaultExtras = this.fragment.requireActivity()
                .getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultExtras;
    }
}
