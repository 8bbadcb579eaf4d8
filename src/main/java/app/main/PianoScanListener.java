/*
 * A callback that hands a PianoScanFragment instance to whoever implements it.
 */
package app.main;

public interface PianoScanListener {
    void onScanFragment(PianoScanFragment fragment);
}
