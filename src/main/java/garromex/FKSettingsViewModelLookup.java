package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the settings class name after passing it through b_2.c.
 */
public abstract class FKSettingsViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKSettingsViewModelName.getClassName());
    }
}
