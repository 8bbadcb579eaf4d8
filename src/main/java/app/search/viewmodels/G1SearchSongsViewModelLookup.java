/*
 * Returns the songs ViewModel class name string, passed through Dagger's non-null check for
 * provided values.
 */
package app.search.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class G1SearchSongsViewModelLookup implements Factory {

    public static String getSongsViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(G1SearchSongsViewModelName.getSongsViewModelName());
    }
}
