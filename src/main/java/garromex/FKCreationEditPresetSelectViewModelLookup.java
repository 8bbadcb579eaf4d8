package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the creation preset select class name after passing it through b_2.c.
 */
public abstract class FKCreationEditPresetSelectViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKCreationEditPresetSelectViewModelName.getClassName());
    }
}
