/*
 * Returns the resources view-model class name from LoadResourcesViewModelName, with Dagger's
 * checkNotNull throwing if it is null.
 */
package course.resource;

import provider.ClassNameProvider;
import dagger.internal.Preconditions;

public abstract class LoadResourcesViewModelLookup implements ClassNameProvider {
    public static String getResourceViewModelName() {
        return (String) Preconditions.checkNotNull(LoadResourcesViewModelName.getResourceViewModelName());
    }
}
