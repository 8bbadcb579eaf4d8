/*
 * Single method through which an implementing component injects a G1CreationPreviewActivity.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1CreationPreviewActivity;

public interface G1CreationPreviewInjector {
    void injectG1CreationPreviewActivity(G1CreationPreviewActivity activity);
}
