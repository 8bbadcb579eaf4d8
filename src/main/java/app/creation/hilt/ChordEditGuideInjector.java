/*
 * Single method through which an implementing component injects a G1ChordEditGuideActivity.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1ChordEditGuideActivity;

public interface ChordEditGuideInjector {
    void injectG1ChordEditGuideActivity(G1ChordEditGuideActivity activity);
}
