/*
 * Declares the one injection method a component offers for MusicianFragment.
 */
package app.fragments.hilt;

public interface ViewInjector {
    void injectViewTarget(MusicianFragment injectable);
}
