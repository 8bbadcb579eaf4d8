/*
 * Declares the one injection method a component offers for MusicianFragment2.
 */
package app.fragments.hilt;

public interface ComponentInjector {
    void injectComponent(MusicianFragment2 injectable);
}
