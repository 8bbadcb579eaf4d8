/*
 * Returns the fixed ScheduleViewModel class name string, read by ScheduleViewModelResolver.
 */
package app.viewmodel.study;

public abstract class ScheduleViewModelClass {
    public static String getClassName() {
        return "com.garlavio.study.viewmodels.ScheduleViewModel";
    }
}
