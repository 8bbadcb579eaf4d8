package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the scores class name after passing it through b_2.c.
 */
public abstract class DrumScoresViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(DrumScoresViewModelName.getClassName());
    }
}
