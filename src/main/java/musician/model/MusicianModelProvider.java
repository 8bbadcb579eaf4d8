package musician.model;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the class name of the musician view model.
 */
public abstract class MusicianModelProvider implements Factory {
    public static String provideClassName() {
        // Passes the name through b_2.c and casts the result back to a String.
        return (String) Preconditions.checkNotNullFromProvides(MusicianModelName.className());
    }
}
