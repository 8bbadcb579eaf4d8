package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the drum styles class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKDrumStylesViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKDrumStylesViewModelName.getClassName());
    }
}
