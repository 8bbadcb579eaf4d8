/*
 * Callback passing the selected preset and a view tag string to the listener.
 */
package preset;

import androidx.annotation.NonNull;

import com.garlavio.data.G1PresetWrapper;

public interface PresetCallback {
    void onPresetSelected(@NonNull G1PresetWrapper preset, String viewTag);
}
