package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the drum practice class name after passing it through b_2.c.
 */
public abstract class DrumPracticeViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(DrumPracticeViewModelName.getClassName());
    }
}
