/*
 * Returns the fixed CourseChildrenViewModel class name, read by CourseChildrenViewModelResolver.
 */
package app.viewmodel.study;

public abstract class CourseChildrenViewModelClass {
    public static String getClassName() {
        return "com.garlavio.study.viewmodels.CourseChildrenViewModel";
    }
}
