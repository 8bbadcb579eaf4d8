/*
 * Contract for injecting dependencies into a G1PresetSelectActivity2 instance.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1PresetSelectActivity2;

public interface PresetSelectActivityInjector {
    void injectPresetSelectActivity(G1PresetSelectActivity2 g1PresetSelectActivity2);
}
