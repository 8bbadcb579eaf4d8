package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the preset select class name after passing it through
 * Preconditions.checkNotNullFromProvides.
 */
public abstract class FKPresetSelectViewModelLookup implements Factory {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(FKPresetSelectViewModelName.getClassName());
    }
}
