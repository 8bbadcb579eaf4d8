/*
 * Single method through which an implementing component injects a G1CreationPickChordStyleActivity
 * instance.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1CreationPickChordStyleActivity;

public interface PickChordStyleInjector {
    void injectG1CreationPickChordStyleActivity(G1CreationPickChordStyleActivity activity);
}
