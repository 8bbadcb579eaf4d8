package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord genre style class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKPickChordGenreStyleViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKPickChordGenreStyleViewModelName.getClassName());
    }
}
