/*
 * Single method through which an implementing component injects a
 * G1CreationEditPresetSelectActivity2 instance.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1CreationEditPresetSelectActivity2;

public interface G1PresetSelectInjector {
    void injectG1CreationEditPresetSelectActivity2(G1CreationEditPresetSelectActivity2 activity);
}
