package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the chord style main class name after passing it through b_2.c.
 */
public abstract class FKPickChordStyleMainViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKPickChordStyleMainViewModelName.getClassName());
    }
}
