/*
 * Declares one injection entry point that takes a chord mapping fragment.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1CustomChordMappingFragment;

public interface ChordMappingInjector {
    void injectFragment(G1CustomChordMappingFragment fragment);
}
