package garromex;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the test command class name after passing it through b_2.c.
 */
public abstract class FKTestCommandViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FKTestCommandViewModelName.getClassName());
    }
}
