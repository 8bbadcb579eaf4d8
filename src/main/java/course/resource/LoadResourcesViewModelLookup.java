package course.resource;

import provider.ClassNameProvider;
import registry.ClassRegistry;

public abstract class LoadResourcesViewModelLookup implements ClassNameProvider {
    /**
     * Returns the view model class name; the registry check fails fast if the name is ever null.
     */
    public static String getResourceViewModelName() {
        return (String) ClassRegistry.checkNotNull(LoadResourcesViewModelName.getResourceViewModelName());
    }
}
