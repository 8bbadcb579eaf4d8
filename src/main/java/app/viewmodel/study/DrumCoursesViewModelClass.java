/*
 * Returns the fixed DrumCoursesViewModel class name, read by DrumCoursesViewModelResolver.
 */
package app.viewmodel.study;

public abstract class DrumCoursesViewModelClass {
    public static String getClassName() {
        return "com.garlavio.study.viewmodels.DrumCoursesViewModel";
    }
}
