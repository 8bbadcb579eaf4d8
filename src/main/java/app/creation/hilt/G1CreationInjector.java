/*
 * Single method through which an implementing component injects a G1CreationActivity.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1CreationActivity;

public interface G1CreationInjector {
    void injectG1CreationActivity(G1CreationActivity activity);
}
