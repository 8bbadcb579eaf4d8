/*
 * Declares a single inject method that takes a DrumPracticeListFragment instance.
 */
package app.course;

public interface PracticeListFragmentInjector {
    void injectDrumPracticeListFragment(DrumPracticeListFragment instance);
}
