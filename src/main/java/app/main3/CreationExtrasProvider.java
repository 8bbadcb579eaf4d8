package app.main3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import ex.a_2;

import fx.t_2;
import fx.u_2;

/**
 * Gives the producer's extras when a producer exists and returns non-null. Otherwise it falls back
 * to the activity's default creation extras.
 */
public final class CreationExtrasProvider extends u_2 implements a_2 {
    public final a_2 extrasProducer;
    public final Fragment fragment;

    public CreationExtrasProvider(a_2 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        a_2 producer = extrasProducer;
        CreationExtras extras;
        // A null producer and a null result both lead to the activity defaults.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        } else {
            CreationExtras defaultExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            t_2.f(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultExtras;
        }
    }
}
