/*
 * Single method through which an implementing component injects a G1CreationBasicInfoEditActivity
 * instance.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1CreationBasicInfoEditActivity;

public interface G1BasicInfoEditInjector {
    void injectG1CreationBasicInfoEditActivity(G1CreationBasicInfoEditActivity activity);
}
