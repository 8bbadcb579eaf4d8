package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the drum styles class name after passing it through b_2.c.
 */
public abstract class FKDrumStylesViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKDrumStylesViewModelName.getClassName());
    }
}
