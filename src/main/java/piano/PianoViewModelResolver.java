/*
 * Returns that class name through Dagger's checkNotNullFromProvides, which throws
 * NullPointerException when the provided value is null.
 */
package piano;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PianoViewModelResolver implements Factory {
    public static String resolve() {
        return Preconditions.checkNotNullFromProvides(PianoViewModelName.className());
    }
}
