/*
 * Lets a generated component perform member injection into a MainFragment.
 */
package app.course;

public interface FragmentInjector2 {

    void injectFragment(MainFragment fragment);
}
