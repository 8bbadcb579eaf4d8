package musician.model;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the class name of the musician view model.
 */
public abstract class MusicianModelProvider implements Factory {
    public static String provideClassName() {
        // Passes the name through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(MusicianModelName.className());
    }
}
