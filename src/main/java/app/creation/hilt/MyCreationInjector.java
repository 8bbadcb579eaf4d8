/*
 * Single method through which an implementing component injects a G1MyCreationActivity.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1MyCreationActivity;

public interface MyCreationInjector {
    void injectG1MyCreationActivity(G1MyCreationActivity activity);
}
