/*
 * Lets a generated component perform member injection into a DrumCoursesFragment.
 */
package app.course;

public interface DrumCoursesInjector {

    void injectDrumCourses(DrumCoursesFragment fragment);
}
