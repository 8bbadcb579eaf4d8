package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord style list class name after passing it through b_2.c.
 */
public abstract class FKPickChordStyleListViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKPickChordStyleListViewModelName.getClassName());
    }
}
