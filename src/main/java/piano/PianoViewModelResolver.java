package piano;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PianoViewModelResolver implements Factory {
    public static String resolve() {
        // The result of b_2.c is cast to String; any other type throws ClassCastException here.
        return (String) Preconditions.checkNotNullFromProvides(PianoViewModelName.className());
    }
}
