/*
 * Declares the injection call HiltBaseFragment2 makes for a PickChordGenreFragment.
 */
package app.callback2;

public interface ActivityInjector {
    void injectActivity(PickChordGenreFragment fragment);
}
