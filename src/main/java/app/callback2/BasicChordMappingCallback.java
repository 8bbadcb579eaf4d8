/*
 * Single-method callback that hands an implementer the basic chord mapping fragment.
 */
package app.callback2;

import com.garlavio.g1.preset.pages.G1BasicChordMappingFragment;

public interface BasicChordMappingCallback {
    void onBasicChordMapping(G1BasicChordMappingFragment fragment);
}
