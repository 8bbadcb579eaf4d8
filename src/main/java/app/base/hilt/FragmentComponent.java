/*
 * Injection entry point that BaseHiltFragmentNav casts its component to and calls.
 */
package app.base.hilt;

public interface FragmentComponent {
    void injectFragment(ProjectsFragment projectsFragment);
}
