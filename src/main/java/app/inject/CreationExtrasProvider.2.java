package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies creation extras: a non-null result from the given producer wins; otherwise the host
 * activity's defaults are used.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Function0 extrasProducer;
    public final Fragment this$0;

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.this$0 = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        // A null producer, or one that returns null, both fall back to the activity's extras.
        if (this.extrasProducer == null || (extras = (CreationExtras)this.extrasProducer.invoke()) == null) {
            extras = this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        }
        final CreationExtras creationExtras = extras;

        return creationExtras;
    }
}
