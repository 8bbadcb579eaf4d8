/*
 * Supplies CreationPresetListViewModelName's class name through Dagger's checkNotNullFromProvides,
 * which throws on null.
 */
package app.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CreationPresetListViewModel implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(CreationPresetListViewModelName.getClassName());
    }
}
