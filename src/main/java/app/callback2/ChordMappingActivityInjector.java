/*
 * Contract for injecting dependencies into a G1ChordMappingActivity instance.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1ChordMappingActivity;

public interface ChordMappingActivityInjector {
    void injectChordMappingActivity(G1ChordMappingActivity g1ChordMappingActivity);
}
