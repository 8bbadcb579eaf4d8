/*
 * Returns the collections ViewModel class name string after Dagger's checkNotNullFromProvides
 * rejects a null value.
 */
package app.search.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class G1SearchCollectionsViewModelLookup implements Factory {

    public static String getCollectionsViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(G1SearchCollectionsViewModelName.getCollectionsViewModelName());
    }

}
