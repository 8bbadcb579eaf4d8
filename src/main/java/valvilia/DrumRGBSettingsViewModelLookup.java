package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the RGB settings class name after passing it through b_2.c.
 */
public abstract class DrumRGBSettingsViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(DrumRGBSettingsViewModelName.getClassName());
    }
}
