package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the score class name after passing it through b_2.c.
 */
public abstract class DrumScoreViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(DrumScoreViewModelName.getClassName());
    }
}
