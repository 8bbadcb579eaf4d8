/*
 * Supplies CreationExtras for a fragment's view model. A producer given by the caller wins when it
 * returns non-null extras; otherwise the host activity's default extras are used.
 */
package app.inject;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public CreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras spacer;
        Function0 function0 = this.extrasProducer;
        // A null producer, or one that returns null, falls through to the activity. SignUpFragment
        // passes null, so it always takes the activity path.
        if (function0 != null && (spacer = (CreationExtras) function0.invoke()) != null) {
            return spacer;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may run only while attached.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
