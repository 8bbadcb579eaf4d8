package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the preset edit class name after passing it through b_2.c.
 */
public abstract class FKPresetEditViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKPresetEditViewModelName.getClassName());
    }
}
