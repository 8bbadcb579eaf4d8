/*
 * Returns the search ViewModel class name, checked non-null with Dagger's Preconditions.
 */
package app.search.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class G1SearchViewModelLookup implements Factory {

    public static String getSearchViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(G1SearchViewModelName.getSearchViewModelName());
    }

}
