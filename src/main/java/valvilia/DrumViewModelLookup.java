package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the drum view model class name after passing it through b_2.c.
 */
public abstract class DrumViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(DrumViewModelName.getClassName());
    }
}
