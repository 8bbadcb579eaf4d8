package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the basic mode class name after passing it through b_2.c.
 */
public abstract class BasicModeViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(BasicModeViewModelName.getClassName());
    }
}
