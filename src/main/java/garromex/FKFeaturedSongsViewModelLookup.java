package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the featured songs class name after passing it through b_2.c.
 */
public abstract class FKFeaturedSongsViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKFeaturedSongsViewModelName.getClassName());
    }
}
