package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the supplied extras producer if it gives non-null extras, and otherwise the activity's
 * default creation extras. BindPhoneFragment passes null, so the activity defaults are always used
 * there.
 */
public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> extrasProducer;
    public final Fragment fragment;

    public CreationExtrasProvider(Function0<? extends CreationExtras> function0, Fragment fragment) {
        super(0);
        this.extrasProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0<? extends CreationExtras> function0 = this.extrasProducer;
        if (function0 != null) {
            CreationExtras extras = function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
