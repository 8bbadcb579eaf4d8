package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord style list class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKPickChordStyleListViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKPickChordStyleListViewModelName.getClassName());
    }
}
