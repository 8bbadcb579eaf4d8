/*
 * Single method through which an implementing component injects a G1CreationSongChordEditActivity
 * instance.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.G1CreationSongChordEditActivity;

public interface SongChordEditInjector {
    void injectG1CreationSongChordEditActivity(G1CreationSongChordEditActivity activity);
}
