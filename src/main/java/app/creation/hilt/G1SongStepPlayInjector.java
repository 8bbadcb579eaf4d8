/*
 * Single method through which an implementing component injects a G1CreationSongStepPlayActivity.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1CreationSongStepPlayActivity;

public interface G1SongStepPlayInjector {
    void injectG1CreationSongStepPlayActivity(G1CreationSongStepPlayActivity activity);
}
