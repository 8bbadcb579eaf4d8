/*
 * The Hilt base fragment casts its generated component to this to inject
 * InstructorCoursesFragment.
 */
package instructor.fragment;

public interface InstructorCoursesInjector {
    void inject(InstructorCoursesFragment instructorCoursesFragment);
}
