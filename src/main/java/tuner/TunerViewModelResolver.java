package tuner;

import lw.b_2;

import mw.a_2;

public abstract class TunerViewModelResolver implements a_2 {
    public static String resolveViewModelName() {
        // The name is passed through lw.b_2.c before it is returned.
        return (String) b_2.c(TunerViewModelNames.viewModelClassName());
    }
}
