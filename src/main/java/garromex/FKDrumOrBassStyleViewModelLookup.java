package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the drum or bass style class name after passing it through b_2.c.
 */
public abstract class FKDrumOrBassStyleViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKDrumOrBassStyleViewModelName.getClassName());
    }
}
