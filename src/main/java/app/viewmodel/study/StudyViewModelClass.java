/*
 * Returns the fixed StudyViewModel class name string, read by StudyViewModelResolver.
 */
package app.viewmodel.study;

public abstract class StudyViewModelClass {
    public static String getClassName() {
        return "com.garlavio.study.viewmodels.StudyViewModel";
    }
}
