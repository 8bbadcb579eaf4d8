/*
 * Holds one process-wide list of preset strings in a static field, shared by every reference to
 * the instance.
 */
package preset;

import com.garlavio.data.G1PresetWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PresetCache {
    public static final PresetCache instance = new PresetCache();

    public static final int capacity = 8;
    public static List<String> presets = new ArrayList<>();

    public void replacePresets(List<String> listPresets) {
        // Null or empty input leaves the previous presets in place.
        if (listPresets != null && !listPresets.isEmpty()) {
            presets.clear();
            presets.addAll(listPresets);
        }
    }
}
