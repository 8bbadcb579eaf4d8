/*
 * Returns the fixed CourseViewModel class name string, read by CourseViewModelResolver.
 */
package app.viewmodel.study;

public abstract class CourseViewModelClass {
    public static String getClassName() {
        return "com.garlavio.study.viewmodels.CourseViewModel";
    }
}
