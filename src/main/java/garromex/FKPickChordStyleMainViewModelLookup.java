package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord style main class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKPickChordStyleMainViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKPickChordStyleMainViewModelName.getClassName());
    }
}
