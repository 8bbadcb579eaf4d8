package valvilia;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the select domain class name after passing it through b_2.c.
 */
public abstract class DrumSelectDomainViewModelLookup implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(DrumSelectDomainViewModelName.getClassName());
    }
}
