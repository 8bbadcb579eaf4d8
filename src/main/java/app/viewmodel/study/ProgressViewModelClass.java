/*
 * Returns the fixed ProgressViewModel class name string, read by ProgressViewModelResolver.
 */
package app.viewmodel.study;

public abstract class ProgressViewModelClass {
    public static String getClassName() {
        return "com.garlavio.study.viewmodels.ProgressViewModel";
    }
}
