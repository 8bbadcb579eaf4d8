/*
 * Single-method callback that hands an implementer the preset list fragment instance.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.PresetListFragment;

public interface PresetSelectCallback {
    void onPresetSelected(PresetListFragment fragment);
}
