/*
 * Single-method callback that hands an implementer the chord style picking dialog.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1PickChordStyleDialog;

public interface PresetPageCallback {
    void onPresetPage(G1PickChordStyleDialog dialog);
}
