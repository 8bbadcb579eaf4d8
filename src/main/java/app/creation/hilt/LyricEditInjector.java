/*
 * Single method through which an implementing component injects a G1CreationLyricEditActivity.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1CreationLyricEditActivity;

public interface LyricEditInjector {
    void injectG1CreationLyricEditActivity(G1CreationLyricEditActivity activity);
}
