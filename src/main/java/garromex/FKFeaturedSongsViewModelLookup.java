package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the featured songs class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKFeaturedSongsViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKFeaturedSongsViewModelName.getClassName());
    }
}
