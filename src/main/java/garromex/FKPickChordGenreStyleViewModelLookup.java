package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord genre style class name after passing it through b_2.c.
 */
public abstract class FKPickChordGenreStyleViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKPickChordGenreStyleViewModelName.getClassName());
    }
}
