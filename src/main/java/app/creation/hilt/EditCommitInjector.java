/*
 * Single method through which an implementing component injects a G1CreationEditCommitActivity.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1CreationEditCommitActivity;

public interface EditCommitInjector {
    void injectG1CreationEditCommitActivity(G1CreationEditCommitActivity activity);
}
