/*
 * The info base fragment casts its generated component to this to inject InstructorInfoFragment.
 */
package instructor.fragment;

public interface InstructorInfoInjector {
    void inject(InstructorInfoFragment instructorInfoFragment);
}
