/*
 * Returns the fixed CoursesViewModel class name string, read by CoursesViewModelResolver.
 */
package app.viewmodel.study;

public abstract class CoursesViewModelClass {
    public static String getClassName() {
        return "com.garlavio.study.viewmodels.CoursesViewModel";
    }
}
