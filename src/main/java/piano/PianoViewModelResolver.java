package piano;

import lw.b_2;

import mw.a_2;

public abstract class PianoViewModelResolver implements a_2 {
    public static String resolve() {
        // The result of b_2.c is cast to String; any other type throws ClassCastException here.
        return (String) b_2.c(PianoViewModelName.className());
    }
}
