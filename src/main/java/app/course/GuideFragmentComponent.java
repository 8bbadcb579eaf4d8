/*
 * Component contract whose single method injects a GuideCoursesFragment.
 */
package app.course;

public interface GuideFragmentComponent {
    void injectGuideFragment(GuideCoursesFragment fragment);
}
