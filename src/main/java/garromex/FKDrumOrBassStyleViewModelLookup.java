package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the drum or bass style class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKDrumOrBassStyleViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKDrumOrBassStyleViewModelName.getClassName());
    }
}
