/*
 * Single-method hook that receives a G1NewSongsActivity instance to act on.
 */
package song.callback;

import com.garlavio.g1.songs.pages.G1NewSongsActivity;

public interface NewSongsCallback {
    void handleNewSongs(G1NewSongsActivity activity);
}
