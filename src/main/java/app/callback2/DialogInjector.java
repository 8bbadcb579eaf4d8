/*
 * Declares one injection method that receives a PickChordGenreStyleFragment.
 */
package app.callback2;

public interface DialogInjector {
    void injectDialog(PickChordGenreStyleFragment fragment);
}
