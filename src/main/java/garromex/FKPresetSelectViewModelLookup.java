package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the preset select class name after passing it through b_2.c.
 */
public abstract class FKPresetSelectViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKPresetSelectViewModelName.getClassName());
    }
}
