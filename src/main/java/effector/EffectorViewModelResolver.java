/*
 * Returns the view-model class name from EffectorViewModelName through Dagger's non-null provides
 * check, so a null value fails there instead of later.
 */
package effector;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class EffectorViewModelResolver implements Factory {
    public static String resolveViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(EffectorViewModelName.getViewModelName());
    }
}
