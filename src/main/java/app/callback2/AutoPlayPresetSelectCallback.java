/*
 * Single-method callback that hands an implementer the auto-play preset selection activity.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1AutoPlayPresetSelectActivity;

public interface AutoPlayPresetSelectCallback {
    void onAutoPlayPresetSelect(G1AutoPlayPresetSelectActivity activity);
}
