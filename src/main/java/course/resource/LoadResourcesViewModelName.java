/*
 * Holds the fully qualified class name string of the resources view model as a constant.
 */
package course.resource;

public abstract class LoadResourcesViewModelName {
    public static String getResourceViewModelName() {
        return "com.garlavio.course.resource.viewmodels.LoadResourcesViewModel";
    }
}
