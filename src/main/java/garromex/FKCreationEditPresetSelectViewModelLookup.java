package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the creation preset select class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKCreationEditPresetSelectViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKCreationEditPresetSelectViewModelName.getClassName());
    }
}
