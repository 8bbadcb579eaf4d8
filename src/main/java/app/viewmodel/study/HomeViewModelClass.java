/*
 * Returns the fixed HomeViewModel class name string, read by HomeViewModelResolver.
 */
package app.viewmodel.study;

public abstract class HomeViewModelClass {
    public static String getClassName() {
        return "com.garlavio.study.viewmodels.HomeViewModel";
    }
}
