/*
 * Supplies PickChordGenreStyleViewModelName's class name through Dagger's
 * checkNotNullFromProvides, which throws if it is null.
 */
package app.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PickChordGenreStyleViewModel implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(PickChordGenreStyleViewModelName.getClassName());
    }
}
