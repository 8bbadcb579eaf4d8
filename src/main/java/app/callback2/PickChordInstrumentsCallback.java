/*
 * Single-method callback that hands an implementer the pick chord instruments fragment.
 */
package app.callback2;

public interface PickChordInstrumentsCallback {
    void onPickChordInstruments(PickChordInstrumentsFragment fragment);
}
